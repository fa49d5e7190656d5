package jp.solratro.slidingcat.classes.scene;
import android.util.Log;

import jp.solratro.nankarpg.R;
import jp.solratro.nankarpg.classes.Monster;
import jp.solratro.nankarpg.classes.Player;
import jp.solratro.slidingcat.classes.SoundManager;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;

public class SceneTitle extends Scene {
	private int optionBonusDrop;
	private int egoBonusDrop;

	private String levelString;
	private String hpString;
	private String mpString;
	private String stairString;
	private ImageObject backgroundImage;

	SoundManager towerSound;
	SoundManager battleSound;
	SoundManager bossSound;

	private Player player;
	
	
	/**
	 * Rolls once against a 1-in-10000 scale: with item 62 giving 0, the chance is 1000/10000 =
	 * 10%. Each point of item 62 adds 0.01%, so 9000 or more makes the roll always pass.
	 */
	public void addEgoMonster(Monster mons){
		
		int ego;	//egoの判定用
		int egoBorder=0;	//エゴの境界線 
		//エゴのでる確率はアイテム62の値を加えて独自に判定
		if(player.getItemSpecialValue(62,false)+1000>(int)(Math.random()*10000)){
			// These defaults stay for egos 3-9. Only egos 1 and 2 raise them. If the outer roll
			// fails, both fields keep their earlier values.
			egoBonusDrop=3000;
			optionBonusDrop=70;
			//egoの判定
			ego=(int)(Math.random()*100);
			// egoBorder is 0, so ego 0-19 (20%) gives ego 1 and 20-29 gives ego 2. Every later
			// band is 10 wide, up to ego 9 for 90-99.
			if(ego<egoBorder + 20){
				egoBonusDrop=3500;
				optionBonusDrop=90;
				mons.addEgo(1);
			}else if( ego< egoBorder + 30){
				egoBonusDrop=5000;
				optionBonusDrop=120;
				mons.addEgo(2);
			}else if( ego< egoBorder + 40){
				mons.addEgo(3);
			}else if( ego< egoBorder + 50){
				mons.addEgo(4);
			}else if( ego< egoBorder + 60){
				mons.addEgo(5);
			}else if( ego< egoBorder + 70){
				mons.addEgo(6);
			}else if( ego< egoBorder + 80){
				mons.addEgo(7);
			}else if( ego< egoBorder + 90){
				mons.addEgo(8);
			}else {
				mons.addEgo(9);
			}
		}
	}
	
	public void updateLevelLabel() {
		levelString = "Level " + player.level;
	}
	public void updateHpLabel() {
		hpString = "HP " + player.hp + " / " + player.getMaxHp();
	}

	public void updateMpLabel() {
		mpString = "MP " + player.mp + " / " + player.getMaxMp();
	}

	private void updateStairLabel() {
		stairString = player.stairCount + "F";
	}

	// 9729 は GL_LINEAR
	private void startOnBackground(int stair){
		if(100 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall1,9729);
			// 100F突破
		} else if(300 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall2,9729);
			// 300F突破
		} else if(500 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall3,9729);
			// 500F突破
		} else if(666 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall4,9729);
			// 666F突破
		} else if(700 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall5,9729);
			// 700F突破
		} else if(1000 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall6,9729);
		} else if(1600 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall7,9729);
		} else {
			Log.d("startOnBackground","hall8");
			backgroundImage.exchangeImage(R.drawable.hall8,9729);
		}


	}

	/**
	 * Changes the background only when one step crosses a floor boundary. The branches are tested
	 * in order and only the first match runs, so a jump over several boundaries picks one image.
	 */
	private void updateStairCount(int count) {
		int beforeStair = player.stairCount;
		player.addStairCount(count);

		// 700F未満へ戻る
		if(700 <= beforeStair && 700 > player.stairCount) {
			if(666 <= player.stairCount) {
				backgroundImage.exchangeImage(R.drawable.hall5,9729);
			} else {
				backgroundImage.exchangeImage(R.drawable.hall4,9729);
			}
		// 100F突破
		} else if(100 > beforeStair && 100 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall2,9729);
		} else if(100 <= beforeStair && 100 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall1,9729);
		// 300F突破
		} else if(300 > beforeStair && 300 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall3,9729);
		} else if(300 <= beforeStair && 300 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall2,9729);
		// 500F突破
		} else if(500 > beforeStair && 500 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall4,9729);
		} else if(500 <= beforeStair && 500 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall3,9729);
		// 666F突破
		} else if(666 > beforeStair && 666 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall5,9729);
		} else if(666 <= beforeStair && 666 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall4,9729);
		// 700F突破
		} else if(700 > beforeStair && 700 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall6,9729);
		} else if(700 <= beforeStair && 700 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall5,9729);
		// 1000F突破
		} else if(1000 > beforeStair && 1000 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall7,9729);
		} else if(1000 <= beforeStair && 1000 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall6,9729);
		// 1600F突破
		} else if(1600 > beforeStair && 1600 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall8,9729);
		} else if(1600 <= beforeStair && 1600 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall7,9729);
		}
	}

	@Override
	public void sort() {

	}

	@Override
	public int getSceneNumber() {
		return 2;
	}

	public void soundClear()
    {    	

    	towerSound.clear();
    	battleSound.clear();
    	bossSound.clear();
    }
	
	@Override
	protected void finalize() throws Throwable {
		try {
			clear();
		} finally {
			super.finalize();
		}
	}
}
