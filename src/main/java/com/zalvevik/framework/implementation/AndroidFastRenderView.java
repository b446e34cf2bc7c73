/*
 * Runs the frame loop on its own thread. Each pass measures the time since the last one and
 * updates and paints the current Screen into the shared framebuffer while holding the game's lock.
 * It then scales that bitmap onto the surface and sleeps out the rest of a 16 ms frame. resume
 * starts a fresh thread and pause stops it and waits for it, so the two calls are expected to
 * alternate.
 */
package com.zalvevik.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The frame loop: on its own thread it updates and paints the current Screen on every pass, and
 * shows the picture whenever the surface gives a canvas.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	private static final long FRAME_MS = 16;
	AndroidGame game;
	Bitmap framebuffer;
	Thread renderThread = null;
	SurfaceHolder holder;
	volatile boolean running = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer) {
		super(game);
		this.game = game;
		this.framebuffer = framebuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// Elapsed time in hundredths of a second: a 16 ms pass gives 1.6.
			float deltaTime = (System.nanoTime() - startTime) / 10000000.000f;
			startTime = System.nanoTime();
			// A stall longer than 31.5 ms counts as 3.15, so one slow frame cannot move objects
			// arbitrarily far.
			if (deltaTime > 3.15)
				deltaTime = (float) 3.15;
			// setScreen is synchronized on the same game, so a screen cannot be swapped between
			// this update and its paint.
			synchronized (game) {
				game.getCurrentScreen().update(deltaTime);
				game.getCurrentScreen().paint(deltaTime);
			}
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				canvas.getClipBounds(dstRect);
				canvas.drawBitmap(framebuffer, null, dstRect, null);
				holder.unlockCanvasAndPost(canvas);
			}
			long rest = FRAME_MS - (System.nanoTime() - startTime) / 1000000;
			if (rest > 0) {
				try {
					Thread.sleep(rest);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	public void pause() {
		running = false;
		// A join from the render thread itself would wait forever, so it is skipped there; an
		// interrupted join is retried.
		while (renderThread != null && renderThread != Thread.currentThread()) {
			try {
				renderThread.join();
				break;
			} catch (InterruptedException e) {
				// retry
			}
		}
	}
}
