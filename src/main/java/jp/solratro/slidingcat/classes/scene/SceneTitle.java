package jp.solratro.slidingcat.classes.scene;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jp.solratro.nankarpg.R;
import jp.solratro.nankarpg.classes.ItemAdapter;
import jp.solratro.nankarpg.classes.ItemArrayController;
import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.nankarpg.classes.Monster;
import jp.solratro.nankarpg.classes.Player;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.SoundManager;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.GameObject;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

public class SceneTitle extends Scene{
      public static final int SCENE_NUMBER_TITLE = 2;
     public static final int STATUS_NUMBER_TOWER = 1;
     public static final int STATUS_NUMBER_BATTLE = 2;
     public static final int STATUS_NUMBER_LEVEL_UP = 3;
     public static final int STATUS_NUMBER_ITEM = 4;
     public static final int STATUS_NUMBER_GET_ITEM = 5;
     public static final int STATUS_NUMBER_GET_EXP = 6;
     public static final int SCENE_TITLE_BUTTON_NUM_NEXT_STAIR = 1;
     public static final int SCENE_TITLE_BUTTON_NUM_STATUS = 2;
     public static final int SCENE_TITLE_BUTTON_NUM_ITEM = 3;
     public static final int SCENE_TITLE_BUTTON_NUM_EQUIP = 4;
     public static final int SCENE_TITLE_BUTTON_NUM_ATTACK = 5;
     public static final int SCENE_TITLE_BUTTON_NUM_MAGIC = 6;
     public static final int SCENE_TITLE_BUTTON_NUM_ESCAPE = 7;
     public static final int SCENE_TITLE_ACTION_RETURN_NUM_PLAY = 1;
    public static final int STAIR_BOSS_ONE = 100;
    public static final int STAIR_BOSS_TWO = 300;
    public static final int STAIR_BOSS_THREE = 500;
    public static final int STAIR_BOSS_FOUR = 666;
    public static final int STAIR_BOSS_FIVE = 700;
    public static final int STAIR_BOSS_SIX = 1000;
    public static final int STAIR_BOSS_SEVEN = 1200;
    public static final int STAIR_BOSS_EIGHT = 1600;
    public static final int STAIR_BOSS_NINE = 2000;
     public static boolean loadFlg = false;
    private int battleBeforeItemDrop;
    private ItemUser currentItemUser;
    private int egoBonusDrop;
    ItemAdapter itemAdapter;
    private Monster monster;
    int monsterExp;
    private int optionBonusDrop;
    private ItemUser tmpItemUser;
    AdapterView tmpParent;
    private boolean rebirthFlg;//trueなら次の回復処理で背景を開始し直す
    private boolean itemDialogFlg;//アイテムダイアログ用のフラグ
    private FPoint topLocation;
    private ArrayList<GameObject> gameObjectArray;
    EditText editText = null;
    private int statusNumber;//画面の種類を示すステータスナンバー

     SoundManager towerSound;
     SoundManager battleSound;
     SoundManager bossSound;

    private Player player;   
    private boolean cureTimerFlg;
    private int cureFrame;
    //ラベル
    private String levelString;
    private String hpString;
    private String mpString;
    private String playerStatusStr;//プレイヤーの状態異常の表示
    private String stairString;//階
    private String monsterStatusStr;   
    private String nowDamageStr;
    private TImage nameTextImage;
    private int nowDamageFrame;
    private boolean nowDamageAnimation;
    private boolean nowBoss;//ボス階か否か
    ListView listView;
    private int autoSaveNum;
    private ItemArrayController itemArrayController;
    private ImageTextButton nextStairButton;
    private ImageTextButton statusButton;
    private ImageTextButton equipButton;
    private ImageTextButton attackButton;
	private ImageTextButton magicButton;
	private ImageTextButton escapeButton;
    private ImageObject backgroundImage;
    private ImageObject foreImage;
    
    public SceneTitle(int sceneNum) {
		super(sceneNum);
		// The shared font's color and scale are set here, so this affects any later text drawn
		// with Common.getFont().
		Common.getFont().setColorFilterRed(1.0f, 1.0f, 1.0f, 1.0f);
		Common.getFont().setScale(0.8f);
		this.rebirthFlg = false;
		this.itemDialogFlg = false;
		this.topLocation = new FPoint(0, 0);
		this.gameObjectArray = new ArrayList<GameObject>();
		// The scene starts on the tower screen, so tower music plays at once and the battle
		// buttons start hidden.
		this.statusNumber = STATUS_NUMBER_TOWER;
	    towerSound = new SoundManager("castle06", true);
	    battleSound = new SoundManager("battle01", true);
	    bossSound = new SoundManager("battle06", true);	    
		towerSound.play();
		this.player = new Player();  
		this.cureTimerFlg = true;
		this.cureFrame = 0;  
		this.playerStatusStr = "";
		this.monsterStatusStr = "";
		this.listView = null;
		this.autoSaveNum = 0;		
		this.itemArrayController = new ItemArrayController();
		
		//ボタン (フィルタ 9729:線形, 9728:最近傍)
		//次の階へ
		nextStairButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "次の階へ",
				 				 80,
				 				 402,
				 					0,
				 					1.0f,
				 					1.0f,
				 				9729,
				 				SCENE_TITLE_BUTTON_NUM_NEXT_STAIR);
		gameObjectArray.add(nextStairButton);
		//ステータス
		statusButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "ステータス",
				 				 240,
				 				 402,
				 					0,
				 					1.0f,
				 					1.0f,
				 				9729,
				 				SCENE_TITLE_BUTTON_NUM_STATUS);
		gameObjectArray.add(statusButton);
		//アイテム
		gameObjectArray.add(new ImageTextButton(R.drawable.buttonrpg_ss,
				 "アイテム",
 				 80,
 				 454,
 					0,
 					1.0f,
 					1.0f,
 				9729,
 				SCENE_TITLE_BUTTON_NUM_ITEM));
		//装備
		equipButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "装備",
				 				 240,
				 				 454,
				 					0,
				 					1.0f,
				 					1.0f,
				 				9729,
				 				SCENE_TITLE_BUTTON_NUM_EQUIP);
		gameObjectArray.add(equipButton);
		//攻撃
		attackButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "こうげき",
				 				 80,
				 				 402,
				 					0,
				 					1.0f,
				 					1.0f,
				 				9729,
				 				SCENE_TITLE_BUTTON_NUM_ATTACK);
		// The attack, magic and escape buttons sit at the same positions as next floor, status and
		// equip, and only one of each overlapping pair is meant to be visible at a time.
		attackButton.hiddenFlg = true;
		gameObjectArray.add(attackButton);
		//魔法
		magicButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "まほう",
				 				 240,
				 				 402,
				 					0,
				 					1.0f,
				 					1.0f,
				 				9729,
				 				SCENE_TITLE_BUTTON_NUM_MAGIC);
		magicButton.hiddenFlg = true;
		gameObjectArray.add(magicButton);
		//にげる
		escapeButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "にげる",
				 				 240,
				 				 454,
				 					0,
				 					1.0f,
				 					1.0f,
				 				9729,
				 				SCENE_TITLE_BUTTON_NUM_ESCAPE);
		escapeButton.hiddenFlg = true;
		gameObjectArray.add(escapeButton);
		//ウインドウ
		gameObjectArray.add(new ImageObject(R.drawable.menu_window, 0, 71, 9728));
		//背景
		backgroundImage = new ImageObject(R.drawable.hall1,
				0,
				151,
				9729);
		gameObjectArray.add(backgroundImage);


		//階数の表示
		gameObjectArray.add(new ImageObject(R.drawable.stairlabel,
				8,
				156,
				9729));
		//最前
		foreImage = new ImageObject(160, 264, true);
		// Added last so it is the final entry in gameObjectArray.
		gameObjectArray.add(foreImage);
		
    }

    	//自身のデータをファイルに書き込む
    public void saveData()
    {	
    	// Saves and loads lock on the activity object, so a write cannot interleave with a read of
    	// the same files.
    	synchronized (Common.getActivity()) {
	    	// Nothing is written until loadData has run, so an empty new Player can never
	    	// overwrite an existing save before it has been read.
	    	if(SceneTitle.loadFlg)
	    	{
	    	   	try {    		
	    		    String path = (Common.getContext().getFilesDir().getAbsolutePath()) + 
	    		                  "/" +
	    		                  "sav.dat";
	    		    File file = new File(path);
	    		    boolean result = file.exists();
	    		    boolean playerAutoSaveFlg = true;
	    		    if(result)
	    		    {
	    		    	//保存済みデータの最高到達階の方が高い場合は上書きしない
	    			    DataInputStreamAddition dis = new DataInputStreamAddition(Common.getContext().openFileInput("sav.dat"));
	    			    //バージョン
	    			    dis.readIntForSave();
	    			    //日付
	    			    dis.readLongForSave();
	    			    // Reading the whole Player just to compare maxStairCount means a corrupt
	    			    // sav.dat throws here and sends the save into the fallback path in the
	    			    // catch block.
	    			    Player autoSavePlayer = new Player(dis, itemArrayController);
	    			    dis.close();
	    			   	// An existing save with a higher maxStairCount blocks both the main and
	    			   	// backup writes, so progress from a different run never replaces a
	    			   	// further-reaching save.
	    			   	if (autoSavePlayer.maxStairCount > player.maxStairCount) {
								playerAutoSaveFlg = false;
						}
	    		    }

	    		    if(playerAutoSaveFlg)
	    		    {
	    		    	if(statusNumber == STATUS_NUMBER_BATTLE)
	    		    	{
	    		    		// A save taken mid-battle records the floor before the current one, so
	    		    		// loading starts the player one floor back instead of inside the
	    		    		// fight. This decrements the live player's stairCount, not a copy.
	    		    		this.player.stairCount--;
	    		    	}

	        		    //バージョンは変更可能の為直書き
	    		    	DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("sav.dat", Context.MODE_WORLD_READABLE));
	    		    	// The file layout is an int version, then a long timestamp in
	    		    	// milliseconds, then the player data; loadData reads the same three parts
	    		    	// in that order.
	    		    	dos.writeInt(1);
	
	    		    	long currentTime = System.currentTimeMillis();
	    		    	dos.writeLong(currentTime);    		    		
	    		    	this.player.writeFile(dos);
	    		    	dos.close();

	    		    	//補助セーブにも同じデータを書き込む
	    		    	DataOutputStreamAddition dos1 = new DataOutputStreamAddition(Common.getContext().openFileOutput("savtmp.dat", Context.MODE_WORLD_READABLE));
	    		    	dos1.writeInt(1);
	
	    		    	currentTime = System.currentTimeMillis();
	    		    	dos1.writeLong(currentTime);    		    		
	    		    	this.player.writeFile(dos1);
	    		    	dos1.close();
	    		    }
	    	    	} catch (Exception e) 
	    	    	{
	    	    		Log.d("saveData Exception", e.toString());

	    	    		// Fallback write: the stair-count comparison is skipped here, so both
	    	    		// files get the current player even if the old save reached a higher
	    	    		// floor.
	    	    		try
	    	    		{
	            		    String path = (Common.getContext().getFilesDir().getAbsolutePath()) + 
	            		                  "/" +
	            		                  "sav.dat";
	            		    File file = new File(path);
	            		    boolean result = file.exists();
	        		    	if(result)
	        		    	{ 		    		
	        		    		//削除できたら書き込む
	        		    		if(Common.getContext().deleteFile("sav.dat"))
	        		    		{
	                				 DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("sav.dat",  Context.MODE_WORLD_READABLE));
	                				 int version = 1;
	                				 dos.writeInt(version);
	                				 
	                				long currentTime = System.currentTimeMillis();
	                				dos.writeLong(currentTime);
	                		    	 this.player.writeFile(dos);
	                		    	 dos.close();
		        				}
		        		    }
	            		    
	                		String path2 = (Common.getContext().getFilesDir().getAbsolutePath()) + 
	    		            				 "/" +
	    		            				 "savtmp.dat";
	                		File file2 = new File(path2);
	                		boolean result2 = file2.exists();
	            		    if(result2)
	            		    {
	            		    	Common.getContext().deleteFile("savtmp.dat");
	            		    }	    		    	

			    	    	DataOutputStreamAddition dos2 = new DataOutputStreamAddition(Common.getContext().openFileOutput("savtmp.dat", Context.MODE_WORLD_READABLE));
			    	    	dos2.writeInt(1);
		
			    	    	long currentTime2 = System.currentTimeMillis();
			    	    	dos2.writeLong(currentTime2);    		    		
			    	    	this.player.writeFile(dos2);
			    	    	dos2.close();
	    	    		}
	        		    catch(IOException e2)
	        		    {
	        		    }
	    	    	}
    		}
    	}
	}

	      public void loadData() throws IOException  
	      {	  
      	synchronized (Common.getActivity()) {
		      try{
    		    String path = (Common.getContext().getFilesDir().getAbsolutePath()) + 
    		                  "/" +
    		                  "sav.dat";
    		    File file = new File(path);
    		    boolean result = file.exists();
    		    if(result)
    		    {
				    //読み込み
				    DataInputStreamAddition dis = new DataInputStreamAddition(Common.getContext().openFileInput("sav.dat"));
				    
				    //バージョン
				    dis.readIntForSave();
				    
				    //日付
				    long saveTime = dis.readLongForSave();
				    long currentTime = System.currentTimeMillis();
				    
				    player = new Player(dis, itemArrayController);
		    		Paint paint = new Paint();
		        	paint.setAntiAlias(true);
		        	paint.setTextSize(17);
		        	paint.setColor(0xFFFFFFFF);
		        	nameTextImage = new TImage(Common.makeTextTexture(this.player.name, paint));
					// Offline healing uses the time between the saved timestamp and now. For
					// example, 60000 ms since the save gives 30 HP and 30 MP.
					loadCure(currentTime - saveTime);
					updateLevelLabel();
					updateHpLabel();
					updateMpLabel();
					updateStairLabel();

				    dis.close();
    		    }
    		    else
    		    {
    		    	// With no save file the player starts as a new Player, with no offline
    		    	// healing.
    		    	player = new Player();
		    		Paint paint = new Paint();
		        	paint.setAntiAlias(true);
		        	paint.setTextSize(17);
		        	paint.setColor(0xFFFFFFFF);
		        	nameTextImage = new TImage(Common.makeTextTexture(this.player.name, paint));
					updateLevelLabel();
					updateHpLabel();
					updateMpLabel();
					updateStairLabel();
    		    	
    		    }

			// loadFlg is set only after a read succeeded or a fresh player was made, and it is
			// what unlocks saveData.
			loadFlg = true;
			this.startOnBackground(player.stairCount);

		    }catch (Exception e) {
    			// Any failure on sav.dat, including a partly read player, moves on to savtmp.dat.
    			// Errors thrown while reading the backup leave this method as IOException, and
    			// loadFlg stays false.
    			Log.d("loadData Exception", e.toString());
    			Common.makeToast("データ読み込みに失敗しました、補助セーブを読み込みます", Toast.LENGTH_LONG);
                
    		    //補助セーブから読み込む
    		    String path = (Common.getContext().getFilesDir().getAbsolutePath()) + 
    		                  "/" +
    		                  "savtmp.dat";
    		    File file = new File(path);
    		    boolean result = file.exists();
    		    	// If savtmp.dat is missing too, loadFlg stays false, so later saves do
    		    	// nothing.
    		    	if(result)
    		    	{    		    		  
    				    //読み込み
    				    DataInputStreamAddition dis = new DataInputStreamAddition(Common.getContext().openFileInput("savtmp.dat"));
    				    
    				    //バージョン
    				    dis.readIntForSave();
    				    
    				    //日付
    				    long saveTime = dis.readLongForSave();
    				    long currentTime = System.currentTimeMillis();
    				    
    				    player = new Player(dis, itemArrayController);
    		    		Paint paint = new Paint();
    		        	paint.setAntiAlias(true);
    		        	paint.setTextSize(17);
    		        	paint.setColor(0xFFFFFFFF);
    		        	nameTextImage = new TImage(Common.makeTextTexture(this.player.name, paint));
    					loadCure(currentTime - saveTime);
    					updateLevelLabel();
    					updateHpLabel();
    					updateMpLabel();
    					updateStairLabel();
    				    
    				    dis.close();
	    			    
    					loadFlg = true;
    					this.startOnBackground(player.stairCount);
				    }
    		    
		    }
    	}
    }   		    

	      /**
	       * Restores HP and MP for time spent away, at one point for every 2000 ms. Integer
	       * division drops the remainder, so 3999 ms restores 1, and a negative elapsed time from
	       * a clock moved backward gives a negative amount.
	       */
	      public void loadCure(long ms)
	 {
    	 //経過時間に応じた回復量を算出
    	 long recoveryNum = 0;
    	 
    	 //2秒につき1回復
    	 recoveryNum += ms / 2000;

    	Log.d("num" + recoveryNum, "");
    	 player.cureHp(recoveryNum);
    	 player.cureMp(recoveryNum);
	 }
	      
	 /**
	  * Per-tick regeneration of one HP and one MP. Labels are redrawn only when cureHp or cureMp
	  * returns true.
	  */
	 public void updateCure()
	 {
		   	//復活処理
		   	if(rebirthFlg) 
		   	{
				rebirthFlg = false;

				this.startOnBackground(player.stairCount);
		   	}
		   	if(player.cureHp(1))
		   	{

				updateHpLabel();
		   	}
		   	if(player.cureMp(1))
		   	{

				updateMpLabel();
		   	}		
	
	 }
	 
	 /**
	  * Builds the player's status-ailment label, one character per active ailment, always in the
	  * same order; with no ailments the label is empty.
	  */
	 public void updateStatusLabel()
	 {
			playerStatusStr = "";
				if (player.poisonNum > 0) {
					playerStatusStr += "ど";
				}
				if (player.sleepNum > 0) {
					playerStatusStr += "ね";
				}
				if (player.freezeNum > 0) {
					playerStatusStr += "と";
				}
				if (player.fearNum > 0) {
					playerStatusStr += "き";
				}
				if (player.crashNum > 0) {
					playerStatusStr += "ほ";
				}		 
	 }

	 /**
	  * Same label for the monster. With no monster it stays empty.
	  */
	 public void updateMonsterStatusLabel()
	 {
			monsterStatusStr = "";
		 if(monster != null)
		 {
				if (monster.poisonNum > 0) {
					monsterStatusStr += "ど";
				}
				if (monster.sleepNum > 0) {
					monsterStatusStr += "ね";
				}
				if (monster.freezeNum > 0) {
					monsterStatusStr += "と";
				}
				if (monster.fearNum > 0) {
					monsterStatusStr += "き";
				}
				if (monster.crashNum > 0) {
					monsterStatusStr += "ほ";
				}
		 }
	 }


}
