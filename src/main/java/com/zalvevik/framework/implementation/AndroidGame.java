package com.zalvevik.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;

import com.zalvevik.framework.Audio;
import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input;
import com.zalvevik.framework.Screen;

/**
 * The Activity that is the Game: it draws every frame into an 800x480 picture, which the render
 * view scales to the screen, and hands touches, the back key, pause and resume to the current
 * Screen.
 */
public abstract class AndroidGame extends Activity implements Game {
	public static final int WIDTH = 800, HEIGHT = 480;
	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	Screen screen;
	Bitmap frameBuffer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frameBuffer = Bitmap.createBitmap(WIDTH, HEIGHT, Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		audio = new AndroidAudio(this);
		input = new AndroidInput(renderView);
		screen = getInitScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		renderView.pause();
		screen.pause();
		if (isFinishing())
			screen.dispose();
	}

	@Override
	public void onBackPressed() {
		getCurrentScreen().backButton();
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	/**
	 * Called from the frame loop, so the new screen runs from the next frame on.
	 */
	@Override
	public synchronized void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	/**
	 * The frame picture, read under a lock on this game so that no frame is half drawn.
	 */
	public Bitmap getFrameBuffer() {
		return frameBuffer;
	}

	public abstract Screen getInitScreen();
}
