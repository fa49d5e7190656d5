package jp.solratro.nankarpg;

import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start: runs the game under Robolectric, its host here, prints what the tower screen shows,
 * then leaves the game as a player would (it saves and stops). The normal test run leaves it out;
 * the README gives its command.
 */
@RunWith(GameTestRunner.class)
public class StartGame {
	private static final String[] BUTTONS = { "nextStairButton", "statusButton", "equipButton", "attackButton",
			"magicButton", "escapeButton" };

	@Test
	public void start() {
		Game game = Game.start();
		System.out.println("name:  " + game.player().name);
		System.out.println(game.label("levelString") + "   " + game.label("hpString") + "   " + game.label("mpString")
				+ "   " + game.label("stairString"));
		StringBuilder shown = new StringBuilder("buttons:");
		for (String button : BUTTONS) {
			if (!((ImageTextButton) Game.get(game.scene(), button)).hiddenFlg) {
				shown.append(' ').append(button);
			}
		}
		System.out.println(shown + " itemButton");
		System.out.println("music: castle06 " + (game.playing("towerSound") ? "playing" : "stopped"));
		game.stop();
		System.out.println("saved to " + game.activity.getFilesDir());
	}
}
