package jp.solratro.slidingcat.classes.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.nankarpg.classes.Monster;
import jp.solratro.nankarpg.classes.Player;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.SoundManager;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

/**
 * Tower scene. It owns the current battle state, which is the monster, its bonuses and the boss
 * flag, and also the per-floor monster table.
 */
public class SceneTitle extends Scene {
	private boolean cureTimerFlg = false;
	private Monster monster = null;
	/**
	 * Both bonus counters are reset to 0 in endBattle, so they last for a single battle.
	 */
	private int egoBonusDrop = 0;// 経験値アップ
	private int optionBonusDrop = 0;// ドロップ率アップ、二刀流など
	private Player player = null;
	private boolean nowBoss = false;

	/**
	 * Counts frames once cureTimerFlg is set. endBattle starts it from 0.
	 */
	private int cureFrame = 0; // 回復までのカウンタ
	/**
	 * A treasure item waiting for the player's choice. It is non-null from the time the chest is
	 * shown until either dialog button clears it.
	 */
	private ItemUser tmpItemUser = null;

	/**
	 * Guards against stacking a second treasure dialog while one is still open.
	 */
	private boolean itemDialogFlg = false;

	private int statusNumber; // 表示されるステータス

	SoundManager towerSound;
	SoundManager battleSound;
	SoundManager bossSound;

	private ImageTextButton nextStairButton;
	private ImageTextButton statusButton;
	private ImageTextButton equipButton;
	private ImageTextButton attackButton;
	private ImageTextButton magicButton;
	private ImageTextButton escapeButton;
	private ImageObject foreImage;

	/**
	 * Returns the scene from battle to exploration. It requires monster and player to be non-null,
	 * and monster is null afterwards.
	 */
	private void endBattle() {
		// 効果音の停止
		if (!nowBoss) {
			battleSound.stopSound();
		} else {
			bossSound.stopSound();
			nowBoss = false;
		}

		towerSound.play();

		// The monster is released and dropped. Code after this must not touch monster until a new
		// one is assigned.
		monster.clear();
		monster = null;

		// When a treasure item is pending, the foreground image still shows the chest, so it is
		// kept here. The dialog buttons clear it instead.
		if (tmpItemUser == null) {
			foreImage.clear();
			Log.d("endBattle", "foreImage clear");
		}

		// Battle commands are hidden and the exploration commands are shown again.
		attackButton.hiddenFlg = true;
		escapeButton.hiddenFlg = true;
		magicButton.hiddenFlg = true;
		nextStairButton.hiddenFlg = false;
		equipButton.hiddenFlg = false;
		statusButton.hiddenFlg = false;

		egoBonusDrop = 0;
		optionBonusDrop = 0;
		// Status ailments end with the battle. The labels are refreshed only after the counters
		// are zeroed, so they show the cleared values.
		player.poisonNum = 0;
		player.sleepNum = 0;
		player.freezeNum = 0;
		player.fearNum = 0;
		player.crashNum = 0;
		updateStatusLabel();
		updateMonsterStatusLabel();
		// Starts the recovery countdown from frame 0.
		cureTimerFlg = true;
		cureFrame = 0;
	}

	/**
	 * 宝箱の表示
	 */
	private void showTreasureAlert() {
		try {
			// When a dialog is already pending, the call does nothing except set statusNumber.
			if (!itemDialogFlg) {
				itemDialogFlg = true;
				// The dialog itself is built and shown inside the posted Runnable, not on this new
				// thread.
				new Thread(
						new Runnable() {
							@Override
							public void run() {
								Common.getHandler()
										.post(
												new Runnable() {
													@Override
													public void run() {
														// tmpItemUser is read when the Runnable runs, so it
														// must still be set at that time.
														String str = new String(tmpItemUser.getName()
																+ "が入っていた。");
														AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
														alertDialogBuilder.setTitle("宝箱");
														alertDialogBuilder.setMessage(str);
														alertDialogBuilder.setPositiveButton("拾う",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	itemDialogFlg = false;
																	// The item is handed to the player before the
																	// reference is cleared.
																	player.addItemUser(tmpItemUser);
																	tmpItemUser = null;
																	foreImage.clear();
																	statusNumber = 1;
																}
															});
														alertDialogBuilder.setNegativeButton("捨てる",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	itemDialogFlg = false;
																	tmpItemUser = null;
																	foreImage.clear();
																	statusNumber = 1;
																}
															});

														alertDialogBuilder.setCancelable(true);
														AlertDialog alertDialog = alertDialogBuilder.create();
														// With setCancelable(true), the back key still
														// closes the dialog without calling either button.
														// In that case itemDialogFlg stays true and
														// tmpItemUser stays set.
														alertDialog.setCanceledOnTouchOutside(false); // 画面の外をタッチしても何も起きなくする。
														alertDialog.show();
													}
												});
							}
						}).start();
			}
		} catch (Exception e) {
			Log.d("showTreasureAlert", e.toString());
		}
		// This runs on every call, even when no dialog is started. It is set right away, before
		// the dialog appears.
		statusNumber = 5;
	}

	/**
	 * 階層ごとのモンスターの登場番号
	 *
	 * @param stairNumber
	 * @return
	 */
	private int getMonsterNumber(int stairNumber) {
		// Falls back to monster 1 when no branch picks anything else; every branch below
		// overwrites it.
		int monsterID = 1;
		// Floors below 10 always give monster 1. Each later range is tested in order, so a floor
		// matches the first upper bound it is under.
		if (10 > stairNumber) {
			monsterID = 1;
		} else if (30 > stairNumber) {
			// Math.random() * 11 truncated gives 0..10. Here 0..4 gives monster 1 (5 in 11), 5..8
			// gives monster 2 (4 in 11), and 9..10 gives monster 3 (2 in 11).
			int randNum = (int) (Math.random() * 11);
			if (randNum <= 4) {
				monsterID = 1;
			} else if (randNum <= 8) {
				monsterID = 2;
			} else {
				monsterID = 3;
			}
		} else if (50 > stairNumber) {
			int randNum = (int) (Math.random() * 11);
			if (randNum <= 1) {
				monsterID = 2;
			} else if (randNum <= 2) {
				monsterID = 3;
			} else if (randNum <= 6) {
				monsterID = 4;
			} else {
				monsterID = 5;
			}
		} else if (80 > stairNumber) {
			int randNum = (int) (Math.random() * 11);
			if (randNum <= 2) {
				monsterID = 4;
			} else if (randNum <= 6) {
				monsterID = 5;
			} else if (randNum <= 8) {
				monsterID = 6;
			} else {
				monsterID = 7;
			}
		} else if (100 > stairNumber) {
			int randNum = (int) (Math.random() * 11);
			if (randNum <= 2) {
				monsterID = 6;
			} else if (randNum <= 6) {
				monsterID = 7;
			} else if (randNum <= 8) {
				monsterID = 8;
			} else {
				monsterID = 9;
			}
		} else if (100 == stairNumber) {
			monsterID = 10;
		} else if (150 > stairNumber) {
			// The multiplier sets the top of randNum. The last else takes whatever the highest
			// threshold leaves, here only 11, which is 1 in 12.
			int randNum = (int) (Math.random() * 12);
			if (randNum <= 2) {
				monsterID = 8;
			} else if (randNum <= 6) {
				monsterID = 9;
			} else if (randNum <= 8) {
				monsterID = 11;
			} else if (randNum <= 10) {
				monsterID = 12;
			} else {
				monsterID = 13;
			}
		} else if (200 > stairNumber) {
			int randNum = (int) (Math.random() * 22);
			if (randNum <= 4) {
				monsterID = 11;
			} else if (randNum <= 8) {
				monsterID = 12;
			} else if (randNum <= 12) {
				monsterID = 13;
			} else if (randNum <= 16) {
				monsterID = 15;
			} else if (randNum <= 20) {
				monsterID = 14;
			} else {
				monsterID = 16;
			}
		} else if (250 > stairNumber) {
			int randNum = (int) (Math.random() * 21);
			if (randNum <= 4) {
				monsterID = 13;
			} else if (randNum <= 10) {
				monsterID = 15;
			} else if (randNum <= 14) {
				monsterID = 14;
			} else if (randNum <= 18) {
				monsterID = 16;
			} else {
				monsterID = 17;
			}
		} else if (300 > stairNumber) {
			int randNum = (int) (Math.random() * 21);
			if (randNum <= 4) {
				monsterID = 15;
			} else if (randNum <= 8) {
				monsterID = 14;
			} else if (randNum <= 12) {
				monsterID = 16;
			} else if (randNum <= 16) {
				monsterID = 17;
			} else if (randNum <= 18) {
				monsterID = 18;
			} else {
				monsterID = 19;
			}
		} else if (300 == stairNumber) {
			monsterID = 20;
		} else if (350 > stairNumber) {
			int randNum = (int) (Math.random() * 24);
			if (randNum <= 2) {
				monsterID = 14;
			} else if (randNum <= 5) {
				monsterID = 16;
			} else if (randNum <= 8) {
				monsterID = 17;
			} else if (randNum <= 13) {
				monsterID = 18;
			} else if (randNum <= 17) {
				monsterID = 19;
			} else if (randNum <= 19) {
				monsterID = 21;
			} else if (randNum <= 21) {
				monsterID = 22;
			} else {
				monsterID = 23;
			}
		} else if (400 > stairNumber) {
			int randNum = (int) (Math.random() * 24);
			if (randNum <= 4) {
				monsterID = 18;
			} else if (randNum <= 8) {
				monsterID = 19;
			} else if (randNum <= 12) {
				monsterID = 21;
			} else if (randNum <= 16) {
				monsterID = 22;
			} else if (randNum <= 18) {
				monsterID = 23;
			} else if (randNum <= 21) {
				monsterID = 25;
			} else {
				monsterID = 24;
			}
		} else if (450 > stairNumber) {
			int randNum = (int) (Math.random() * 26);
			if (randNum <= 4) {
				monsterID = 21;
			} else if (randNum <= 8) {
				monsterID = 22;
			} else if (randNum <= 12) {
				monsterID = 23;
			} else if (randNum <= 16) {
				monsterID = 25;
			} else if (randNum < 20) {
				monsterID = 24;
			} else if (randNum < 23) {
				monsterID = 26;
			} else {
				monsterID = 27;
			}
		} else if (500 > stairNumber) {
			int randNum = (int) (Math.random() * 26);
			if (randNum <= 3) {
				monsterID = 25;
			} else if (randNum <= 6) {
				monsterID = 24;
			} else if (randNum <= 9) {
				monsterID = 26;
			} else if (randNum <= 12) {
				monsterID = 27;
			} else if (randNum <= 16) {
				monsterID = 28;
			} else if (randNum <= 20) {
				monsterID = 29;
			} else if (randNum <= 23) {
				monsterID = 30;
			} else {
				monsterID = 31;
			}
		} else if (500 == stairNumber) {
			monsterID = 32;
		} else if (550 > stairNumber) {
			int randNum = (int) (Math.random() * 28);
			if (randNum <= 4) {
				monsterID = 28;
			} else if (randNum <= 8) {
				monsterID = 29;
			} else if (randNum <= 12) {
				monsterID = 30;
			} else if (randNum <= 16) {
				// This repeats the condition just above it, so it never matches; 17..20 goes to
				// monster 33.
				monsterID = 31;
			} else if (randNum <= 16) {
				monsterID = 31;
			} else if (randNum <= 20) {
				monsterID = 33;
			} else if (randNum <= 24) {
				monsterID = 34;
			} else {
				monsterID = 35;
			}
		} else if (600 > stairNumber) {
			int randNum = (int) (Math.random() * 29);
			if (randNum <= 4) {
				monsterID = 30;
			} else if (randNum <= 12) {
				monsterID = 31;
			} else if (randNum <= 16) {
				monsterID = 33;
			} else if (randNum <= 20) {
				monsterID = 34;
			} else if (randNum <= 23) {
				monsterID = 35;
			} else if (randNum <= 26) {
				monsterID = 36;
			} else {
				monsterID = 37;
			}
		} else if (666 > stairNumber) {
			int randNum = (int) (Math.random() * 22);
			if (randNum <= 4) {
				monsterID = 33;
			} else if (randNum <= 8) {
				monsterID = 34;
			} else if (randNum <= 12) {
				monsterID = 35;
			} else if (randNum <= 15) {
				monsterID = 36;
			} else if (randNum <= 18) {
				monsterID = 37;
			} else if (randNum <= 20) {
				monsterID = 38;
			} else {
				monsterID = 39;
			}
		} else if (666 == stairNumber) {
			monsterID = 40;
		} else if (700 > stairNumber) {
			int randNum = (int) (Math.random() * 26);
			if (randNum <= 4) {
				monsterID = 35;
			} else if (randNum <= 8) {
				monsterID = 36;
			} else if (randNum <= 12) {
				monsterID = 37;
			} else if (randNum <= 16) {
				monsterID = 38;
			} else if (randNum <= 20) {
				monsterID = 39;
			} else if (randNum <= 22) {
				monsterID = 41;
			} else if (randNum <= 24) {
				monsterID = 42;
			} else {
				monsterID = 43;
			}
		} else if (700 == stairNumber) {
			monsterID = 44;
		} else if (1000 > stairNumber) {
			// randNum runs 0..97 here. For example, 0..10 gives monster 35, 11 values out of 98.
			int randNum = (int) (Math.random() * 98);
			if (randNum <= 10) {
				monsterID = 35;
			} else if (randNum <= 18) {
				monsterID = 36;
			} else if (randNum <= 26) {
				monsterID = 37;
			} else if (randNum <= 34) {
				monsterID = 38;
			} else if (randNum <= 42) {
				monsterID = 39;
			} else if (randNum <= 48) {
				monsterID = 41;
			} else if (randNum <= 54) {
				monsterID = 42;
			} else if (randNum <= 59) {
				monsterID = 43;
			} else if (randNum <= 63) {
				monsterID = 54;
			} else if (randNum <= 67) {
				monsterID = 45;
			} else if (randNum <= 71) {
				monsterID = 46;
			} else if (randNum <= 75) {
				monsterID = 47;
			} else if (randNum <= 79) {
				monsterID = 48;
			} else if (randNum <= 83) {
				monsterID = 49;
			} else if (randNum <= 87) {
				monsterID = 50;
			} else if (randNum <= 91) {
				monsterID = 51;
			} else if (randNum <= 95) {
				monsterID = 52;
			} else {
				monsterID = 53;
			}
		} else if (1000 == stairNumber) {
			monsterID = 55;
		} else if (1200 > stairNumber) {
			int randNum = (int) (Math.random() * 101);
			if (randNum <= 8) {
				monsterID = 39;
			} else if (randNum <= 16) {
				monsterID = 41;
			} else if (randNum <= 24) {
				monsterID = 42;
			} else if (randNum <= 32) {
				monsterID = 43;
			} else if (randNum <= 40) {
				monsterID = 54;
			} else if (randNum <= 44) {
				monsterID = 45;
			} else if (randNum <= 48) {
				monsterID = 46;
			} else if (randNum <= 52) {
				monsterID = 47;
			} else if (randNum <= 56) {
				monsterID = 48;
			} else if (randNum <= 60) {
				monsterID = 49;
			} else if (randNum <= 64) {
				monsterID = 50;
			} else if (randNum <= 68) {
				monsterID = 51;
			} else if (randNum <= 72) {
				monsterID = 52;
			} else if (randNum <= 76) {
				monsterID = 53;
			} else if (randNum <= 80) {
				monsterID = 56;
			} else if (randNum <= 84) {
				monsterID = 57;
			} else if (randNum <= 88) {
				monsterID = 58;
			} else if (randNum <= 92) {
				monsterID = 59;
			} else if (randNum <= 96) {
				monsterID = 60;
			} else if (randNum <= 98) {
				monsterID = 61;
			} else {
				monsterID = 62;
			}
		} else if (1200 == stairNumber) {
			monsterID = 63;
		} else if (1500 > stairNumber) {
			int randNum = (int) (Math.random() * 85);
			if (randNum <= 4) {
				monsterID = 54;
			} else if (randNum <= 8) {
				monsterID = 45;
			} else if (randNum <= 12) {
				monsterID = 46;
			} else if (randNum <= 16) {
				monsterID = 47;
			} else if (randNum <= 20) {
				monsterID = 48;
			} else if (randNum <= 24) {
				monsterID = 49;
			} else if (randNum <= 28) {
				monsterID = 50;
			} else if (randNum <= 32) {
				monsterID = 51;
			} else if (randNum <= 36) {
				monsterID = 52;
			} else if (randNum <= 40) {
				monsterID = 53;
			} else if (randNum <= 44) {
				monsterID = 56;
			} else if (randNum <= 48) {
				monsterID = 57;
			} else if (randNum <= 52) {
				monsterID = 58;
			} else if (randNum <= 56) {
				monsterID = 59;
			} else if (randNum <= 60) {
				monsterID = 60;
			} else if (randNum <= 64) {
				monsterID = 61;
			} else if (randNum <= 68) {
				monsterID = 62;
			} else if (randNum <= 72) {
				monsterID = 64;
			} else if (randNum <= 76) {
				monsterID = 65;
			} else if (randNum <= 80) {
				monsterID = 66;
			} else {
				monsterID = 67;
			}
		} else if (1600 > stairNumber) {
			int randNum = (int) (Math.random() * 65);
			if (randNum <= 4) {
				monsterID = 52;
			} else if (randNum <= 8) {
				monsterID = 53;
			} else if (randNum <= 12) {
				monsterID = 56;
			} else if (randNum <= 16) {
				monsterID = 57;
			} else if (randNum <= 20) {
				monsterID = 58;
			} else if (randNum <= 24) {
				monsterID = 59;
			} else if (randNum <= 28) {
				monsterID = 60;
			} else if (randNum <= 32) {
				monsterID = 61;
			} else if (randNum <= 36) {
				monsterID = 62;
			} else if (randNum <= 40) {
				monsterID = 64;
			} else if (randNum <= 44) {
				monsterID = 65;
			} else if (randNum <= 48) {
				monsterID = 66;
			} else if (randNum <= 52) {
				monsterID = 67;
			} else if (randNum <= 56) {
				monsterID = 68;
			} else if (randNum <= 60) {
				monsterID = 69;
			} else {
				monsterID = 70;
			}
		} else if (1600 == stairNumber) {
			monsterID = 71;
		} else if (1800 > stairNumber) {
			int randNum = (int) (Math.random() * 59);
			if (randNum <= 2) {
				monsterID = 64;
			} else if (randNum <= 4) {
				monsterID = 65;
			} else if (randNum <= 8) {
				monsterID = 66;
			} else if (randNum <= 12) {
				monsterID = 67;
			} else if (randNum <= 16) {
				monsterID = 68;
			} else if (randNum <= 20) {
				monsterID = 69;
			} else if (randNum <= 24) {
				monsterID = 70;
			} else if (randNum <= 28) {
				monsterID = 72;
			} else if (randNum <= 32) {
				monsterID = 73;
			} else if (randNum <= 36) {
				monsterID = 74;
			} else if (randNum <= 40) {
				monsterID = 75;
			} else if (randNum <= 44) {
				monsterID = 76;
			} else if (randNum <= 48) {
				monsterID = 77;
			} else if (randNum <= 52) {
				monsterID = 78;
			} else if (randNum <= 55) {
				monsterID = 79;
			} else {
				monsterID = 80;
			}
		} else if ((2000 <= stairNumber) && (2000 >= stairNumber)) {
			if (2000 == stairNumber) {
				monsterID = 90;
			} else {
				monsterID = 1;
			}
		} else {
			int randNum = (int) (Math.random() * 76);
			if (randNum <= 4) {
				monsterID = 68;
			} else if (randNum <= 8) {
				monsterID = 69;
			} else if (randNum <= 12) {
				monsterID = 70;
			} else if (randNum <= 16) {
				monsterID = 72;
			} else if (randNum <= 20) {
				monsterID = 73;
			} else if (randNum <= 24) {
				monsterID = 74;
			} else if (randNum <= 28) {
				monsterID = 75;
			} else if (randNum <= 32) {
				monsterID = 76;
			} else if (randNum <= 36) {
				monsterID = 77;
			} else if (randNum <= 40) {
				monsterID = 78;
			} else if (randNum <= 44) {
				monsterID = 79;
			} else if (randNum <= 48) {
				monsterID = 80;
			} else if (randNum <= 51) {
				monsterID = 81;
			} else if (randNum <= 54) {
				monsterID = 82;
			} else if (randNum <= 57) {
				monsterID = 83;
			} else if (randNum <= 60) {
				monsterID = 84;
			} else if (randNum <= 63) {
				monsterID = 85;
			} else if (randNum <= 66) {
				monsterID = 86;
			} else if (randNum <= 69) {
				monsterID = 87;
			} else if (randNum <= 72) {
				monsterID = 88;
			} else {
				monsterID = 89;
			}
		}
		return monsterID;
	}
}
