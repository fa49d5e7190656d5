/*
 * Tests start-up in two ways. The first builds only the activity to check its layout and window
 * flag. The second starts a full game to read the tower screen a new player sees: name, labels,
 * buttons, music and the font text.
 */
package jp.solratro.nankarpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 1: the start. */
@RunWith(GameTestRunner.class)
public class StartTest {
	@Test
	public void createPutsTheGlViewUnderATransparentLayout() {
		// Only the activity is built here; the layout check needs no surface and no render thread.
		NankaRPGActivity activity = Robolectric.buildActivity(NankaRPGActivity.class).setup().get();
		FrameLayout main = activity.findViewById(R.id.mainView);
		assertSame(activity.gView, main.getChildAt(0));
		// The overlay is the second child, so it draws above the GL view at index 0.
		RelativeLayout overlay = (RelativeLayout) main.getChildAt(1);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) overlay.getBackground()).getColor());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void aNewGameShowsTheTowerScreen() {
		Game game = Game.start();
		assertEquals("ゆうしゃ", game.player().name);
		assertEquals("Level 1", game.label("levelString"));
		assertEquals("HP 20 / 20", game.label("hpString"));
		assertEquals("MP 5 / 5", game.label("mpString"));
		assertEquals("0F", game.label("stairString"));
		// Outside battle, the climb, status and equipment buttons show and the three battle
		// buttons are hidden.
		for (String button : new String[] { "nextStairButton", "statusButton", "equipButton" }) {
			assertFalse(((ImageTextButton) Game.get(game.scene(), button)).hiddenFlg);
		}
		for (String button : new String[] { "attackButton", "magicButton", "escapeButton" }) {
			assertTrue(((ImageTextButton) Game.get(game.scene(), button)).hiddenFlg);
		}
		assertTrue(game.playing("towerSound"));
		// The font text is read whole.
		assertEquals(-1, Common.makeString(R.raw.mplus).indexOf('\0'));
		game.stop();
	}
}
