package com.zalvevik.gulelgames;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalvevik.framework.Screen;
import com.zalvevik.framework.implementation.AndroidInput;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts SampleGame from the launcher intent on an 800x480 landscape display, lets its own frame
 * loop run, and touches it in game coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameHarness {
	protected ActivityController<SampleGame> controller;
	protected SampleGame game;

	@Before
	public void startGame() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		// the process starts afresh for each test: the statics start as the classes give them
		MainMenuScreen.play_clicked = MainMenuScreen.shop_clicked = MainMenuScreen.gulel_clicked = false;
		MainMenuScreen.target_clicked = MainMenuScreen.balloons_clicked = MainMenuScreen.settings_clicked = false;
		MainMenuScreen.multiGulel_clicked = false;
		SampleGame.fbid = "";
		SampleGame.myname = "";
		SampleGame.CurrentMenu = "menu";
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(SampleGame.class, launch).setup();
		game = controller.get();
		waitFor(() -> screen() instanceof MainMenuScreen);
	}

	/** The touches that the frame loop has not taken yet. */
	private List<?> pendingTouches() {
		try {
			Field buffer = AndroidInput.class.getDeclaredField("touchEventsBuffer");
			buffer.setAccessible(true);
			return (List<?>) buffer.get(game.getInput());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@After
	public void stopGame() {
		controller.pause().stop().destroy();
	}

	protected Screen screen() {
		return game.getCurrentScreen();
	}

	/** Runs what is posted to the UI thread while the frame loop runs for about ms. */
	protected void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			sleepReal(10);
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The host's SystemClock.sleep only moves its own clock; the frame loop runs in real time. */
	private static void sleepReal(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	protected void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// between two frames, so that what the frame loop changes is seen whole
			synchronized (game) {
				if (condition.getAsBoolean())
					return;
			}
			if (System.currentTimeMillis() > end)
				fail("timed out");
			run(10);
		}
	}

	/** The frame picture at (x, y) is rgb, give or take the 16-bit picture's rounding. */
	protected void assertColor(int rgb, int x, int y) {
		int pixel;
		synchronized (game) {
			pixel = game.getFrameBuffer().getPixel(x, y);
		}
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs((pixel >> shift & 0xff) - (rgb >> shift & 0xff)) > 8)
				fail(String.format("expected %06x at %d,%d but was %06x", rgb, x, y, pixel & 0xffffff));
	}

	protected void touch(int action, int x, int y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f,
				y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		List<?> pending = pendingTouches();
		waitFor(() -> pending.isEmpty());
		run(20);
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Picks what lies at (x, y), drags it to (toX, toY) and lets go there. */
	protected void pull(int x, int y, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}
}
