package jp.solratro.nankarpg;

import jp.solratro.nankarpg.classes.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

/** Tests that each start a new game and leave it at the end. */
@RunWith(GameTestRunner.class)
public abstract class GameTest {
	protected Game game;
	protected Player player;

	@Before
	public void start() {
		game = Game.start();
		player = game.player();
	}

	/**
	 * Pausing saves the game and ends its render thread before the next test starts.
	 */
	@After
	public void stop() {
		game.stop();
	}
}
