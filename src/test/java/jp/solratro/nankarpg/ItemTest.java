/*
 * Tests items and menus through the running game by tapping fixed points. (80, 402) climbs a
 * floor, (240, 402) and (240, 454) open status and equipment outside battle, (80, 454) opens the
 * item list, and (60, 95) opens or closes the name editor. Items are made by the scene's
 * ItemArrayController through game.item and put in the bag with addItemUser. The list shows three
 * fixed rows above the bag, so bag index plus 3 is a list row, and its adapter counts the bag size
 * plus 4. Each step in a test builds on the state the step before it leaves.
 */
package jp.solratro.nankarpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.solratro.nankarpg.classes.ItemArrayController;
import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.TImage;

import org.junit.Test;

/** Jobs 7 to 12: treasure, status, equipment view, item list, rebirth and name. */
public class ItemTest extends GameTest {

	/**
	 * Makes an item the way a chest would, adds it to the bag and returns it so the test can find
	 * its row later.
	 */
	private ItemUser give(int type, int number) {
		ItemUser item = game.item(type, number);
		player.addItemUser(item);
		return item;
	}

	/**
	 * The list view shows up only after the tap, so the wait ends once the field is set and the
	 * view is attached to a window.
	 */
	private ListView openList() {
		game.tap(80, 454);
		game.waitFor(() -> Game.get(game.scene(), "listView") != null
				&& ((ListView) Game.get(game.scene(), "listView")).isAttachedToWindow());
		return (ListView) Game.get(game.scene(), "listView");
	}

	/** Taps the row of an item and gives the dialog it opens. */
	private AlertDialog choose(ListView list, ItemUser item) {
		// Three header rows come first, so bag index 0 is position 3; the same number is passed as
		// both position and id.
		int position = player.itemUserArray.indexOf(item) + 3;
		list.performItemClick(null, position, position);
		return game.dialog();
	}

	@Test
	public void everyItemTheGameAsksForHasAName() {
		// Each pair is an item type and its highest number, tried from 0 up to that number
		// inclusive; for example, type 1 runs from 0 to 47, which is 48 items.
		int[][] ranges = { { 1, 47 }, { 11, 28 }, { 25, 34 }, { 22, 13 }, { 27, 13 }, { 29, 11 } };
		ItemArrayController controller = (ItemArrayController) Game.get(game.scene(), "itemArrayController");
		for (int[] range : ranges) {
			for (int number = 0; number <= range[1]; number++) {
				ItemUser item = controller.setItemUser(range[0], number, 100, 0);
				assertEquals(range[0], Game.get(item.item, "type"));
				// The failure message names the type/number pair that has no name.
				assertFalse(range[0] + "/" + number, item.getName().isEmpty());
				assertTrue(item.item.getByteSize() > 0);
			}
		}
	}

	@Test
	public void aChestsItemPickedUpGoesToTheBag() {
		// Climbs until the bag gains an item or 60 floors pass, fleeing any battle met on the way.
		for (int i = 0; i < 60 && player.itemUserArray.isEmpty(); i++) {
			game.tap(80, 402);
			AlertDialog dialog = game.dialog();
			if (game.title(dialog).equals("宝箱")) {
				ItemUser found = (ItemUser) Game.get(game.scene(), "tmpItemUser");
				assertEquals(found.getName() + "が入っていた。", game.message(dialog));
				// The back key does not close the chest dialog; only the positive button takes the
				// item.
				dialog.onBackPressed();
				assertTrue(dialog.isShowing());
				game.click(dialog, DialogInterface.BUTTON_POSITIVE);
				assertSame(found, player.itemUserArray.get(0));
				assertEquals(1, game.status());
				return;
			}
			game.click(dialog, DialogInterface.BUTTON_POSITIVE);
			// An encounter leaves status 2, and 500 agility makes the escape at (240, 454) succeed
			// before its dialog is dismissed.
			if (game.status() == 2) {
				player.agi = 500;
				game.tap(240, 454);
				game.click(game.dialog(), DialogInterface.BUTTON_POSITIVE);
			}
		}
		throw new AssertionError("no chest in 60 floors");
	}

	@Test
	public void twoViewsAddedTogetherBothShow() {
		View first = new View(game.activity);
		View second = new View(game.activity);
		// Two views are added one right after the other, and both must end up attached.
		Common.addView(first);
		Common.addView(second);
		game.waitFor(() -> first.getParent() != null && second.getParent() != null);
	}

	@Test
	public void statusShowsTheStatsAndExperience() {
		// At level 1, 5 experience is needed, so 2 shows as 2/5; a new player's four stats are 3
		// each.
		player.exp = 2;
		game.tap(240, 402);
		AlertDialog dialog = game.dialog();
		assertEquals("ステータス", game.title(dialog));
		assertEquals("ちから 3\nかしこさ 3\nたいりょく 3\nすばやさ 3\n経験値(2/5)", game.message(dialog));
	}

	@Test
	public void equipmentShowsNamesAndEmptySlots() {
		ItemUser sword = give(1, 3);
		// Only the weapon is equipped, so every other slot shows the empty word.
		player.actionItem(sword);
		game.tap(240, 454);
		AlertDialog dialog = game.dialog();
		assertEquals("装備", game.title(dialog));
		assertEquals("武器 " + sword.getName() + "\n魔法 無し\n鎧 無し\n盾 無し\n装飾品 無し", game.message(dialog));
	}

	@Test
	public void itemListEquipsUsesSortsAndDiscards() {
		ItemUser herb = give(27, 0);
		ItemUser armor = give(25, 2);
		ItemUser sword = give(1, 5);
		ListView list = openList();
		// What the list counts when it is told of a change.
		List<Integer> told = new ArrayList<>();
		// Each time the adapter reports a change, the observer records its count, so the test can
		// check how many notices came and what they held.
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				told.add(list.getAdapter().getCount());
			}
		});
		// Rows 0 to 2 are back, the count (3 of 40) and sort; the sword, added third, is at row 5.
		assertEquals("もどる", list.getAdapter().getItem(0));
		assertEquals("アイテム(3/40)", list.getAdapter().getItem(1));
		assertEquals("ソート", list.getAdapter().getItem(2));
		assertEquals(sword.getName(), list.getAdapter().getItem(5));

		AlertDialog dialog = choose(list, sword);
		assertEquals(sword.getName(), game.title(dialog));
		assertEquals("装備", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		game.click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertSame(sword, player.equipWeapon);
		// An equipped item's row gains the E prefix.
		assertEquals("E " + sword.getName(), ((TextView) list.getAdapter().getView(5, null, list)).getText().toString());

		// No regeneration while the herb is tried.
		Game.set(game.scene(), "cureTimerFlg", false);
		// With maxHp at 100 and hp at 1, the herb's full value fits, so the whole gain can be
		// seen.
		player.maxHp = 100;
		player.hp = 1;
		dialog = choose(list, herb);
		assertEquals("使う", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		game.click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1 + herb.getUseItemValue(), player.hp);
		assertFalse(player.itemUserArray.contains(herb));
		// Using the herb removes it and sends exactly one notice; with two items left, the count
		// is 2 + 4 = 6.
		assertEquals(List.of(player.itemUserArray.size() + 4), told);

		// Position 2 is the sort row, and sorting puts the sword before the armor.
		list.performItemClick(null, 2, 2);
		game.idle();
		assertEquals(List.of(sword, armor), player.itemUserArray);

		dialog = choose(list, sword);
		// The negative button discards the item, and discarding the equipped sword also unequips
		// it.
		game.click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertNull(player.equipWeapon);
		assertEquals(List.of(armor), player.itemUserArray);
		// The last notice again counts the bag size plus 4, here 1 + 4 = 5.
		assertEquals(player.itemUserArray.size() + 4, (int) told.get(told.size() - 1));
	}

	@Test
	public void rebirthNeedsLevelHundred() {
		ItemUser orb = give(27, 13);
		player.level = 99;
		// saveStr is set before rebirth; after rebirth the checks expect floor 500 and str 50.
		player.saveStr = 500;
		ListView list = openList();
		AlertDialog choices = choose(list, orb);
		shadowOf(choices).clickOnItem(1);
		game.idle();
		// At level 99, row 1 changes nothing: the level and floor stay where they were.
		assertEquals(99, player.level);
		assertEquals(0, player.stairCount);

		player.level = 100;
		choices = choose(list, orb);
		shadowOf(choices).clickOnItem(1);
		game.idle();
		// At level 100 rebirth goes ahead, and both labels show the new values.
		assertEquals(1, player.level);
		assertEquals(500, player.stairCount);
		assertEquals(50, player.str);
		assertEquals("500F", game.label("stairString"));
		assertEquals("Level 1", game.label("levelString"));
	}

	@Test
	public void tappingTheNameEditsIt() {
		// The same tap point opens the name editor and closes it.
		game.tap(60, 95);
		game.waitFor(() -> Game.get(game.scene(), "editText") != null
				&& ((EditText) Game.get(game.scene(), "editText")).isAttachedToWindow());
		EditText edit = (EditText) Game.get(game.scene(), "editText");
		// The name keeps only the first 8 of these 11 characters.
		edit.setText("ながいながいなまえです");
		assertEquals("ながいながいなま", player.name);
		TImage before = (TImage) Game.get(game.scene(), "nameTextImage");
		game.tap(60, 95);
		assertNull(Game.get(game.scene(), "editText"));
		assertNotNull(Game.get(game.scene(), "nameTextImage"));
		// Closing the editor draws the name into a new image instead of reusing the old one.
		assertTrue(before != Game.get(game.scene(), "nameTextImage"));
		game.waitFor(() -> !edit.isAttachedToWindow());

		// An empty name is drawn too, and the game goes on.
		game.tap(60, 95);
		game.waitFor(() -> Game.get(game.scene(), "editText") != null);
		// Idling lets the new editor settle before its text is cleared.
		game.idle();
		((EditText) Game.get(game.scene(), "editText")).setText("");
		game.tap(60, 95);
		assertEquals("", player.name);
		// A climb after setting an empty name shows the game still runs.
		game.tap(80, 402);
		assertEquals(1, player.stairCount);
	}
}
