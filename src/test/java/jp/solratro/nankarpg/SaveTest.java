/*
 * Starts and stops whole games to check saving. Stopping pauses the activity, which writes sav.dat
 * and savtmp.dat to the files directory, and the next Game.start loads from them. Between runs
 * some tests change the save, rewriting its time or its bytes, then read the next game's player or
 * toasts. Each test stops every game it starts.
 */
package jp.solratro.nankarpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.nankarpg.classes.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13 and 14: save and load, and regeneration. */
@RunWith(GameTestRunner.class)
public class SaveTest {
	private static File save(Game game, String name) {
		// Save files are kept in the activity's files directory.
		return new File(game.activity.getFilesDir(), name);
	}

	@Test
	public void pausingSavesAndTheNextStartLoadsThePlayer() throws IOException {
		Game game = Game.start();
		Player player = game.player();
		player.name = "たびびと";
		player.stairCount = player.maxStairCount = 42;
		player.level = 7;
		player.maxHp = 100;
		player.hp = 3;
		ItemUser sword = game.item(1, 3);
		player.addItemUser(sword);
		player.actionItem(sword);
		game.stop();
		assertTrue(save(game, "sav.dat").exists());
		assertTrue(save(game, "savtmp.dat").exists());

		// Saved 20 s ago: the player heals 10 HP while away.
		try (RandomAccessFile file = new RandomAccessFile(save(game, "sav.dat"), "rw")) {
			// The long at offset 4 is the save time; moving it back 20000 makes the next start
			// count 20 seconds away.
			file.seek(4);
			long time = file.readLong();
			file.seek(4);
			file.writeLong(time - 20000);
		}
		Game next = Game.start();
		Player loaded = next.player();
		assertEquals("たびびと", loaded.name);
		assertEquals(42, loaded.stairCount);
		assertEquals(7, loaded.level);
		assertEquals(sword.getName(), loaded.itemUserArray.get(0).getName());
		assertSame(loaded.itemUserArray.get(0), loaded.equipWeapon);
		// From 3 HP, 20 seconds away gives 10 HP, and one regeneration tick after loading may add
		// 1 more, so either 13 or 14 passes.
		assertTrue(loaded.hp == 13 || loaded.hp == 14);
		next.stop();
	}

	@Test
	public void aBrokenSaveFallsBackToTheBackup() throws IOException {
		Game game = Game.start();
		game.player().stairCount = 77;
		game.stop();
		try (FileOutputStream out = new FileOutputStream(save(game, "sav.dat"))) {
			// Three bytes cannot be read as a save, so the next start falls back to the backup,
			// which still holds floor 77.
			out.write(new byte[] { 1, 2, 3 });
		}
		Game next = Game.start();
		assertEquals(77, next.player().stairCount);
		assertTrue(ShadowToast.showedToast("データ読み込みに失敗しました、補助セーブを読み込みます"));
		next.stop();
	}

	@Test
	public void aSaveInBattleKeepsTheFloorBefore() {
		Game game = Game.start();
		game.player().stairCount = 99;
		game.tap(80, 402);
		// Floor 100 starts a battle; the save taken during it keeps floor 99 while the live player
		// stays on 100.
		assertEquals(2, game.status());
		game.stop();
		assertEquals(100, game.player().stairCount);
		Game next = Game.start();
		assertEquals(99, next.player().stairCount);
		next.stop();
	}

	@Test
	public void climbingFiftyFloorsSavesOnItsOwn() {
		Game game = Game.start();
		// With autoSaveNum at 49, the next climb is the fiftieth and writes the save without a
		// pause.
		Game.set(game.scene(), "autoSaveNum", 49);
		assertFalse(save(game, "sav.dat").exists());
		game.tap(80, 402);
		assertTrue(save(game, "sav.dat").exists());
		game.stop();
	}

	@Test
	public void regenerationOnlyOutsideBattle() throws InterruptedException {
		Game game = Game.start();
		Player player = game.player();
		player.hp = 1;
		player.mp = 1;
		// Outside battle, HP and MP each gain one point while the test waits.
		game.waitFor(() -> player.hp == 2 && player.mp == 2);
		assertEquals("HP 2 / 20", game.label("hpString"));

		player.stairCount = 99;
		game.tap(80, 402);
		game.click(game.dialog(), DialogInterface.BUTTON_POSITIVE);
		player.hp = 1;
		// During battle, 2.5 seconds pass and HP stays at 1.
		Thread.sleep(2500);
		assertEquals(1, player.hp);
		game.stop();
	}
}
