/*
 * Drives battles through the running game by tapping fixed screen points. A tap at (80, 402)
 * climbs a floor outside battle and attacks inside it. In a fight, (240, 402) casts magic and
 * (240, 454) tries to escape. After each tap the tests read scene fields by reflection: the status
 * number (2 while fighting), button flags, labels and which sounds play. Some tests set stairCount
 * to 99 so the next climb reaches floor 100, which always starts a boss battle; others call
 * meetMonster and then raise stats so the fight ends quickly.
 */
package jp.solratro.nankarpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.nankarpg.classes.Monster;
import jp.solratro.nankarpg.classes.SpecialOfItem;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Jobs 2 to 6: next floor, attack, magic, escape and level up. */
public class BattleTest extends GameTest {

	/**
	 * The scene's current monster, read by reflection; the kill test expects it to be null once
	 * the monster is beaten.
	 */
	private Monster monster() {
		return (Monster) Game.get(game.scene(), "monster");
	}

	/**
	 * Reads the named button's hiddenFlg, so true means the button is hidden.
	 */
	private boolean hidden(String button) {
		return ((ImageTextButton) Game.get(game.scene(), button)).hiddenFlg;
	}

	/** Climbs until a monster appears, leaving chests and springs behind. */
	private void meetMonster() {
		// The cap of 40 floors turns a long run of chests and springs into an AssertionError
		// instead of an endless loop.
		for (int i = 0; i < 40; i++) {
			game.tap(80, 402);
			AlertDialog dialog = game.dialog();
			String title = game.title(dialog);
			// A chest is declined with the negative button so no item enters the bag; every other
			// dialog, the encounter included, is dismissed with the positive one.
			game.click(dialog, "宝箱".equals(title) ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE);
			if ("敵と遭遇".equals(title)) {
				return;
			}
		}
		throw new AssertionError("no monster in 40 floors");
	}

	private AlertDialog attackUntilOver() {
		// Keeps tapping the attack point while the status stays 2; the cap of 40 stops a fight
		// that never ends, and the dialog returned is the one that closed the fight.
		for (int i = 0; i < 40 && game.status() == 2; i++) {
			game.tap(80, 402);
		}
		return game.dialog();
	}

	@Test
	public void nextFloorLeadsToBattleChestOrSpring() {
		// At 1 HP, a spring has something to refill, so its branch can see HP rise to the full 20.
		player.hp = 1;
		game.tap(80, 402);
		assertEquals(1, player.stairCount);
		assertEquals("1F", game.label("stairString"));
		AlertDialog dialog = game.dialog();
		// A climb opens one of three dialogs at random, so each branch checks its own outcome and
		// any other title fails the test.
		switch (game.title(dialog)) {
		case "敵と遭遇":
			assertEquals(2, game.status());
			assertEquals(monster().name + "が現れた！", game.message(dialog));
			assertFalse(hidden("attackButton"));
			assertTrue(hidden("nextStairButton"));
			assertTrue(game.playing("battleSound"));
			break;
		case "宝箱":
			assertEquals(5, game.status());
			break;
		case "魔法の泉を発見":
			assertEquals(player.getMaxHp(), player.hp);
			assertEquals("HP 20 / 20", game.label("hpString"));
			break;
		default:
			throw new AssertionError(game.title(dialog));
		}
	}

	@Test
	public void crossingHundredSwapsTheHallAndMeetsTheBoss() {
		player.stairCount = 99;
		// The log is cleared first so that only bitmaps made during this climb are searched.
		ShadowLog.clear();
		game.tap(80, 402);
		assertEquals(100, player.stairCount);
		assertEquals(2, game.status());
		assertTrue((Boolean) Game.get(game.scene(), "nowBoss"));
		assertTrue(game.playing("bossSound"));
		assertFalse(game.playing("towerSound"));
		// The log message for the second hall is id: followed by its drawable id in hexadecimal.
		String hall2 = "id:" + Integer.toHexString(R.drawable.hall2);
		assertTrue(ShadowLog.getLogsForTag("makeBitmap").stream().anyMatch(log -> hall2.equals(log.msg)));
	}

	@Test
	public void killingTheMonsterGivesExperience() {
		meetMonster();
		// Very high strength and agility make the player win well within the 40 taps.
		player.str = 999;
		player.agi = 999;
		AlertDialog dialog = attackUntilOver();
		assertEquals("敵を倒した！", game.title(dialog));
		// Only the start of the message is checked, because more text may follow the experience
		// line.
		assertTrue(game.message(dialog).startsWith("経験値" + Game.get(game.scene(), "monsterExp") + "をえた。"));
		assertEquals(6, game.status());
		assertNull(monster());
		assertTrue(hidden("attackButton"));
		assertTrue(game.playing("towerSound"));
		// The back key leaves the dialog up; only its button lets the player climb on.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		game.click(dialog, DialogInterface.BUTTON_POSITIVE);
		// After the kill dialog the game may go straight to a chest (status 5); it is declined so
		// the next tap climbs.
		if (game.status() == 5) {
			game.click(game.dialog(), DialogInterface.BUTTON_NEGATIVE);
		}
		int floor = player.stairCount;
		game.tap(80, 402);
		assertEquals(floor + 1, player.stairCount);
	}

	@Test
	public void aKillingBlowCountsWhenALaterBlowMisses() {
		meetMonster();
		ItemUser sword = game.item(1, 0);
		sword.addSpecial(new SpecialOfItem(48, 100));
		player.str = 999;
		Monster monster = monster();
		// Each blow of the flurry hits half the time.
		monster.avoid = sword.getHitWeapon() + player.getAgi() / 5 - 50;
		// hp is reset to 1 before each blow, and over 100 tries a killing hit followed by a miss
		// is very likely to occur; each time, the returned flag must match whether hp ended at or
		// below zero.
		for (int i = 0; i < 100; i++) {
			monster.hp = 1;
			boolean dead = player.attackMonster(monster, sword, new int[1], new int[1], false);
			assertEquals(monster.hp <= 0, dead);
		}
	}

	@Test
	public void armorReflectsTheBlowsOfMonstersWithoutCriticals() {
		player.stairCount = 99;
		game.tap(80, 402);
		// The boss on floor 100 makes the fight independent of luck; its dialog is dismissed
		// before the armor goes on.
		game.click(game.dialog(), DialogInterface.BUTTON_POSITIVE);
		ItemUser armor = game.item(25, 0);
		armor.addSpecial(new SpecialOfItem(60, 50));
		player.addItemUser(armor);
		player.actionItem(armor);
		Monster monster = monster();
		// With critical, magic and cure odds at zero, the monster can only make plain attacks;
		// 1000 attack and hit make them land, and with 99999 hp any loss comes from reflected
		// damage.
		monster.attackCritical = monster.magicOdds = monster.cureOdds = 0;
		monster.attack = monster.attackHit = 1000;
		monster.hp = monster.maxHp = 99999;
		// At -100 agility the escape at (240, 454) fails, as the escape test shows, so the tap
		// only gives the monster its turn.
		player.agi = -100;
		game.tap(240, 454);
		assertTrue(monster.hp < 99999);
	}

	@Test
	public void defeatSendsThePlayerFiftyFloorsDown() {
		player.stairCount = 99;
		game.tap(80, 402);
		game.click(game.dialog(), DialogInterface.BUTTON_POSITIVE);
		// At 1 HP the boss finishes the player during the attack loop.
		player.hp = 1;
		AlertDialog dialog = attackUntilOver();
		assertEquals("ゆうしゃはちからつきた", game.title(dialog));
		// Falling on floor 100 sets the player on floor 50 with HP and MP at 1, not refilled.
		assertEquals(50, player.stairCount);
		assertEquals(1, player.hp);
		assertEquals(1, player.mp);
		assertEquals(1, game.status());
		assertEquals("50F", game.label("stairString"));
	}

	@Test
	public void magicNeedsAnEquippedSpellAndEnoughMp() {
		meetMonster();
		// With no spell equipped, the magic tap only shows a message, and the fight goes on.
		game.tap(240, 402);
		assertEquals("魔法を装備していません。", game.message(game.dialog()));

		ItemUser spell = game.item(11, 0);
		player.addItemUser(spell);
		player.actionItem(spell);
		// One MP below the spell's cost is refused.
		player.mp = spell.getLossMpWeapon() - 1;
		game.tap(240, 402);
		assertEquals("MPが足りません。", game.message(game.dialog()));

		// Cost plus 3 leaves at most 3 MP after one cast, which is how the check below proves MP
		// was spent.
		player.mp = spell.getLossMpWeapon() + 3;
		player.intelli = 999;
		player.agi = 999;
		Monster monster = monster();
		monster.hp = monster.maxHp = 99999;
		game.tap(240, 402);
		assertTrue(player.mp <= 3);
		assertTrue(monster.hp < 99999);
	}

	@Test
	public void escapeEndsTheBattleOrGivesTheMonsterItsTurn() {
		player.stairCount = 99;
		game.tap(80, 402);
		game.click(game.dialog(), DialogInterface.BUTTON_POSITIVE);
		// At -100 agility the escape fails and the monster's fearNum drops from 2 to 1, while the
		// status stays 2.
		player.agi = -100;
		monster().fearNum = 2;
		game.tap(240, 454);
		assertEquals(2, game.status());
		assertEquals(1, monster().fearNum);

		// At 500 agility the escape succeeds, and leaving the fight on floor 100 puts the player
		// on floor 80.
		player.agi = 500;
		game.tap(240, 454);
		assertEquals("なんとか逃げ切った。", game.message(game.dialog()));
		assertEquals(1, game.status());
		assertEquals(80, player.stairCount);
		assertFalse(hidden("nextStairButton"));
		assertTrue(hidden("escapeButton"));
	}

	@Test
	public void levelUpChoiceRaisesTheStats() {
		meetMonster();
		player.str = 999;
		player.agi = 999;
		// One point short of the next level, any kill levels the player up and opens the choice
		// list in status 3.
		player.exp = player.nextLevel - 1;
		AlertDialog list = attackUntilOver();
		assertEquals(3, game.status());
		assertEquals(2, player.level);
		assertEquals("Level 2", game.label("levelString"));
		int con = player.con;
		// The back key leaves the list up; choosing row 0 raises fighterNum and con and refills
		// HP.
		list.onBackPressed();
		assertTrue(list.isShowing());
		shadowOf(list).clickOnItem(0);
		game.idle();
		assertEquals(1, player.fighterNum);
		assertNotEquals(con, player.con);
		assertEquals(player.getMaxHp(), player.hp);
		// After the choice the game either returns to the tower or opens a chest, so both statuses
		// pass.
		assertTrue(game.status() == 1 || game.status() == 5);
	}
}
