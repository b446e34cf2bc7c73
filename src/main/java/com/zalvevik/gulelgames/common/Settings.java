/*
 * The settings panel. update acts on touch releases over the sound, music and side icons and over
 * the close icon. Each hit commits the new value, hands the sound and music switches to the audio
 * through apply, and plays a click. draw chooses each icon from the stored value, so the panel
 * always shows what is saved. When nothing is stored, sound and music are on and the side is
 * "Left".
 */
package com.zalvevik.gulelgames.common;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input;
import com.zalvevik.framework.implementation.AndroidAudio;
import com.zalvevik.gulelgames.Assets;
import com.zalvevik.gulelgames.MainMenuScreen;

import java.util.List;

/**
 * Settings panel, open while MainMenuScreen.settings_clicked is set: sound and music on or off and
 * the player's side ("direction": "Left" or "Right"), each saved at once.
 */
public class Settings {
	private static int panelX = 200, panelY = 90;
	private static int soundX = 240, musicX = 360, directionX = 480, iconY = 170;
	private static int closeX = 540, closeY = 100;

	Paint paint;

	public Settings() {
		paint = new Paint();
		paint.setTextSize(25);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		// Opening the panel also applies the stored switches at once.
		apply();
	}

	/**
	 * Hands the stored sound and music switches to the audio, and stops the themes when music is
	 * off.
	 */
	public static void apply() {
		AndroidAudio.soundOn = soundOn();
		AndroidAudio.musicOn = musicOn();
		// Guarded on Assets.theme being loaded; with music off, all three themes are stopped.
		if (!AndroidAudio.musicOn && Assets.theme != null) {
			Assets.theme.stop();
			Assets.target_theme.stop();
			Assets.balloons_theme.stop();
		}
	}

	public static boolean soundOn() {
		return Assets.samplegame.settings_prefs.getBoolean("sound", true);
	}

	public static boolean musicOn() {
		return Assets.samplegame.settings_prefs.getBoolean("music", true);
	}

	public static String direction() {
		return Assets.samplegame.settings_prefs.getString("direction", "Left");
	}

	public void update() {
		List<Input.TouchEvent> touchEvents = Assets.samplegame.getInput().getTouchEvents();
		for (Input.TouchEvent event : touchEvents) {
			// Only releases act, so a press and release toggles once.
			if (event.type != Input.TouchEvent.TOUCH_UP)
				continue;
			MySharedPreferences editor = Assets.samplegame.settings_prefsEditor;
			// Hit areas are the icon sizes; Methods.inBounds leaves out each edge pixel.
			if (Methods.inBounds(event, soundX, iconY, Assets.soundon.getWidth(), Assets.soundon.getHeight())) {
				editor.putBoolean("sound", !soundOn());
			} else if (Methods.inBounds(event, musicX, iconY, Assets.musicon.getWidth(), Assets.musicon.getHeight())) {
				editor.putBoolean("music", !musicOn());
			} else if (Methods.inBounds(event, directionX, iconY, Assets.left.getWidth(), Assets.left.getHeight())) {
				// "Left" in any case becomes "Right"; any other stored value becomes "Left".
				editor.putString("direction", direction().equalsIgnoreCase("Left") ? "Right" : "Left");
			} else if (Methods.inBounds(event, closeX, closeY, Assets.close.getWidth(), Assets.close.getHeight())) {
				// Clearing the flag closes the panel.
				MainMenuScreen.settings_clicked = false;
			} else
				continue;
			// Reached only after one of the four areas was hit; a touch elsewhere skips the
			// commit, apply and click.
			editor.commit();
			// After the commit, so that soundOn and musicOn read the new values.
			apply();
			Assets.click.play(0.5f);
		}
	}

	public void draw(Graphics g) {
		g.drawRect(panelX, panelY, 400, 300, Color.WHITE, 245);
		g.drawString("Settings", panelX + 20, panelY + 40, Color.BLACK, paint);
		g.drawImage(Assets.close, closeX, closeY);
		g.drawImage(soundOn() ? Assets.soundon : Assets.soundoff, soundX, iconY);
		g.drawImage(musicOn() ? Assets.musicon : Assets.musicoff, musicX, iconY);
		g.drawImage(direction().equalsIgnoreCase("Left") ? Assets.left : Assets.right, directionX, iconY);
		g.drawString("Sound", soundX, iconY + 110, Color.BLACK, paint);
		g.drawString("Music", musicX, iconY + 110, Color.BLACK, paint);
		g.drawString(direction(), directionX, iconY + 110, Color.BLACK, paint);
	}
}
