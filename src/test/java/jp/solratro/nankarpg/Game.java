package jp.solratro.nankarpg;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import jp.solratro.nankarpg.classes.ItemArrayController;
import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.nankarpg.classes.Player;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.scene.SceneTitle;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Starts the game as its host does: the activity is created, its GL view gets a 320x480 surface,
 * and the render thread builds the font and SceneTitle, loads the save and runs the frames.
 * Touches go through NankaRPGActivity.onTouchEvent.
 */
public class Game {
	public final ActivityController<NankaRPGActivity> controller;
	public final NankaRPGActivity activity;
	private Dialog lastDialog;

	private Game() {
		// ShadowMediaPlayer rejects a data source it has no media info for. Here every sound gets
		// 1000 ms and no preparing delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Taken before the start, so dialog() never returns one left by an earlier game.
		lastDialog = ShadowDialog.getLatestDialog();
		controller = Robolectric.buildActivity(NankaRPGActivity.class).setup();
		activity = controller.get();
		// getSurfaceFrame() is null on this host's holder, so the size comes from surfaceChanged.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.gView).getFakeSurfaceHolder();
		holder.emitSurfaceChanged(PixelFormat.RGB_565, 320, 480);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// The scene and its labels are made on the render thread. Until stairString is set, field
		// reads would give null.
		waitFor(() -> scene() != null && get(scene(), "stairString") != null);
		frame();
	}

	public static Game start() {
		return new Game();
	}

	public SceneTitle scene() {
		return (SceneTitle) get(activity.gView, "scene");
	}

	public Player player() {
		return (Player) get(scene(), "player");
	}

	/** An item as the game makes it for a chest or a drop. */
	public ItemUser item(int type, int number) {
		return ((ItemArrayController) get(scene(), "itemArrayController")).setItemUser(type, number, 100, 0);
	}

	public String label(String name) {
		return (String) get(scene(), name);
	}

	public int status() {
		return (Integer) get(scene(), "statusNumber");
	}

	public boolean playing(String sound) {
		// A sound whose MediaPlayer is not made yet counts as not playing.
		MediaPlayer player = (MediaPlayer) get(get(scene(), sound), "player");
		return player != null && player.isPlaying();
	}

	/** A DOWN then an UP at (x, y), each taken by one frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** Waits for a frame after the last one that took a touch, and runs what it posted. */
	public void frame() {
		// (-100, -100) lies off the screen, so this touch hits nothing; waiting for it to be taken
		// proves a later frame has run.
		touch(MotionEvent.ACTION_DOWN, -100, -100);
		touch(MotionEvent.ACTION_UP, -100, -100);
		idle();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		// The render thread resets all three positions to NO_TOUCH_POS_X once it takes a touch.
		// Waiting for that gives each event its own frame.
		waitFor(() -> Common.beginTouchPos.x == Common.NO_TOUCH_POS_X && Common.endTouchPos.x == Common.NO_TOUCH_POS_X
				&& Common.moveTouchPos.x == Common.NO_TOUCH_POS_X);
	}

	/** Runs what the render thread and the dialogs posted to the UI thread. */
	public void idle() {
		// About 100 ms in all, so that posts made in answer to earlier posts, such as dialogs,
		// also run.
		for (int i = 0; i < 5; i++) {
			sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The next dialog shown after the last one this method gave. */
	public AlertDialog dialog() {
		// The dialog must be a new one and already showing.
		waitFor(() -> ShadowDialog.getLatestDialog() != lastDialog && ShadowDialog.getLatestDialog().isShowing());
		lastDialog = ShadowDialog.getLatestDialog();
		return (AlertDialog) lastDialog;
	}

	public String message(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	public String title(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getTitle());
	}

	public void click(AlertDialog dialog, int button) {
		// Idles so that what the click posted has run before the test checks.
		dialog.getButton(button).performClick();
		idle();
	}

	/** Pauses the activity: the game saves and its render thread stops. */
	public void stop() {
		controller.pause();
		Thread thread = (Thread) get(activity.gView, "thread");
		try {
			if (thread != null) {
				// The limit lets a render thread that does not stop within 5 s end the wait
				// instead of hanging the test.
				thread.join(5000);
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public void waitFor(BooleanSupplier condition) {
		// The main looper is idled between checks, so posts the condition depends on can run.
		// Gives up after 20 s.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the game did not get there");
			}
			sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public static Object get(Object target, String name) {
		try {
			return field(target, name).get(target);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object target, String name, Object value) {
		try {
			field(target, name).set(target, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/** The field of that name in the target's class or a superclass, made accessible. */
	private static Field field(Object target, String name) {
		// The most derived class is searched first, so a field there hides one of the same name
		// above it.
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f;
				}
			}
		}
		throw new AssertionError("no field " + name);
	}
}
