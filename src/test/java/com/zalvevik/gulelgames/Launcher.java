/*
 * Replays steps parsed from a system property. After each step it runs 100 ms of frames so the
 * step's effect is drawn, then saves a PNG. Each picture is a copy of the frame buffer with the
 * visible ad banner and the latest showing dialog drawn over it, since those views are not in the
 * frame buffer. Each save also logs the current screen's class.
 */
package com.zalvevik.gulelgames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the game and plays the steps given as -Dsteps="...": down:x,y drag:x,y up:x,y in game
 * coordinates, wait:ms and back. After the start and after each step it writes what the screen
 * shows to target/screens/step-N.png, and prints the activities the game started.
 * Run: mvn -q test -Dtest=Launcher -Dsteps="down:130,330 drag:60,400 up:60,400 wait:300"
 */
public class Launcher extends GameHarness {

	@Test
	public void play() throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		// With no property there is one empty step, which the loop skips.
		String[] steps = System.getProperty("steps", "").trim().split("\\s+");
		run(300);
		save(new File(dir, "step-0.png"), "start");
		int n = 0;
		for (String step : steps) {
			if (step.isEmpty())
				continue;
			// Splits on both separators: "down:130,330" gives down, 130, 330 and "wait:300" gives
			// wait, 300.
			String[] parts = step.split("[:,]");
			switch (parts[0]) {
			case "down":
				touch(MotionEvent.ACTION_DOWN, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
				break;
			case "drag":
				touch(MotionEvent.ACTION_MOVE, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
				break;
			case "up":
				touch(MotionEvent.ACTION_UP, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
				break;
			case "wait":
				run(Long.parseLong(parts[1]));
				break;
			case "back":
				// Back is sent as a key down followed by a key up, as a real press would be.
				game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;
			default:
				throw new IllegalArgumentException("unknown step " + step);
			}
			run(100);
			save(new File(dir, "step-" + (++n) + ".png"), step);
		}
	}

	private void save(File file, String step) throws Exception {
		Bitmap shown;
		synchronized (game) {
			// Copied as mutable because a Canvas can only draw on a mutable bitmap.
			shown = game.getFrameBuffer().copy(Bitmap.Config.ARGB_8888, true);
		}
		Canvas canvas = new Canvas(shown);
		// The banner is centred at the bottom of the 800 by 480 frame.
		if (game.adView.getVisibility() == View.VISIBLE)
			drawAt(canvas, game.adView, (800 - game.adView.getWidth()) / 2, 480 - game.adView.getHeight());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View decor = dialog.getWindow().getDecorView();
			// The dialog's view is measured within 500 by 400 and laid out so it has a size, then
			// it is centred.
			decor.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
			decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
			drawAt(canvas, decor, (800 - decor.getWidth()) / 2, (480 - decor.getHeight()) / 2);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			shown.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(step + " -> " + file + "  screen: " + screen().getClass().getName());
		Intent started;
		// Each started activity is taken off the queue once, so the next save lists only new ones.
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			System.out.println("  started activity: " + started);
	}

	private void drawAt(Canvas canvas, View view, int x, int y) {
		// Saving and restoring the canvas keeps each view's offset from leaking into the next
		// draw.
		canvas.save();
		canvas.translate(x, y);
		view.draw(canvas);
		canvas.restore();
	}
}
