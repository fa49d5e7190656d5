/*
 * Tests Player without starting the game. A player written by writeFile to a temporary file is
 * read back through the stream constructor with a new ItemArrayController. addExp is checked when
 * crossing one level and at the level cap.
 */
package jp.solratro.nankarpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.solratro.nankarpg.classes.ItemArrayController;
import jp.solratro.nankarpg.classes.Player;
import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

/** The player's rules that the jobs rest on: the save format and experience. */
@RunWith(GameTestRunner.class)
public class PlayerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void saveFormatGivesBackThePlayer() throws IOException {
		// Each field gets a distinct value, so a field read into the wrong place would be caught.
		Player player = new Player();
		player.name = "まおうゴロー";
		player.stairCount = 321;
		player.maxStairCount = 654;
		player.level = 12;
		player.hp = 7;
		player.maxHp = 88;
		player.str = 21;
		player.agi = 9;
		player.saveStr = 400;
		player.saveCon = 300;
		player.thiefNum = 4;
		File file = folder.newFile();
		DataOutputStreamAddition out = new DataOutputStreamAddition(new FileOutputStream(file));
		player.writeFile(out);
		out.close();

		Player read = new Player(new DataInputStreamAddition(new FileInputStream(file)), new ItemArrayController());
		assertEquals("まおうゴロー", read.name);
		assertEquals(321, read.stairCount);
		assertEquals(654, read.maxStairCount);
		assertEquals(12, read.level);
		assertEquals(7, read.hp);
		assertEquals(88, read.maxHp);
		assertEquals(21, read.str);
		assertEquals(9, read.agi);
		assertEquals(400, read.saveStr);
		assertEquals(300, read.saveCon);
		assertEquals(4, read.thiefNum);
	}

	@Test
	public void experienceGainsAtMostOneLevelAndCarriesTheRest() {
		Player player = new Player();
		// 4 exp is below the 5 needed at level 1, so there is no level up; adding 100 makes 104,
		// which pays 5 for level 2 and keeps 99.
		assertFalse(player.addExp(4));
		assertTrue(player.addExp(100));
		assertEquals(2, player.level);
		assertEquals(99, player.exp);
		// The level 2 threshold is 2*2 + 5*2 = 14; 99 exceeds it, but addExp still gains only one
		// level.
		assertEquals(2 * 2 + 5 * 2, player.nextLevel);

		// At the cap, addExp returns false and exp stops at nextLevel instead of growing by 1000.
		player.level = Player.LEVEL_MAX_NUM;
		assertFalse(player.addExp(1000));
		assertEquals(Player.LEVEL_MAX_NUM, player.level);
		assertEquals(player.nextLevel, player.exp);
	}
}
