package jp.solratro.nankarpg;

import java.io.File;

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
	/** The scene's buttons and their words; the item button has no field and is always shown. */
	private static final String[][] BUTTONS = { { "nextStairButton", "次の階へ" }, { "statusButton", "ステータス" },
			{ "equipButton", "装備" }, { "attackButton", "こうげき" }, { "magicButton", "まほう" }, { "escapeButton", "にげる" } };

	@Test
	public void start() {
		Game game = Game.start();
		System.out.println("name:  " + game.player().name);
		System.out.println(game.label("levelString") + "   " + game.label("hpString") + "   " + game.label("mpString")
				+ "   " + game.label("stairString"));
		StringBuilder shown = new StringBuilder("buttons: アイテム");
		for (String[] button : BUTTONS) {
			// Hidden buttons are left out, so the line lists what the screen shows.
			if (!((ImageTextButton) Game.get(game.scene(), button[0])).hiddenFlg) {
				shown.append(" / ").append(button[1]);
			}
		}
		System.out.println(shown);
		System.out.println("music: castle06 " + (game.playing("towerSound") ? "playing" : "stopped"));
		game.stop();
		// Read after the stop, so the sizes are those of the save made on pause.
		for (String save : new String[] { "sav.dat", "savtmp.dat" }) {
			System.out.println("saved " + save + ": " + new File(game.activity.getFilesDir(), save).length() + " bytes");
		}
	}
}
