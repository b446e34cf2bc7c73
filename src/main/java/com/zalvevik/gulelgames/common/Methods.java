package com.zalvevik.gulelgames.common;

import com.zalvevik.framework.Input;
import com.zalvevik.gulelgames.Assets;

public class Methods {

	/**
	 * Strict on every edge, like the inBounds methods of the screens: only x+1 to x+width-2 and
	 * y+1 to y+height-2 count as inside.
	 */
	public static boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
	}

	/**
	 * The best score stored under prefix + "score" as the picker reads it: 1 when its check value
	 * under prefix + "highscore" does not match.
	 */
	public static long bestScore(String prefix) {
		MySharedPreferences prefs = Assets.samplegame.settings_prefs;
		long best = prefs.getLong(prefix + "score", 0);
		return Assets.samplegame.encrypt(best) == prefs.getLong(prefix + "highscore", 0) ? best : 1;
	}

	/**
	 * Keeps score, with its check value, when it beats the best score; true when it did.
	 */
	public static boolean saveBestScore(String prefix, long score) {
		if (score <= bestScore(prefix))
			return false;
		Assets.samplegame.settings_prefsEditor.putLong(prefix + "score", score)
				.putLong(prefix + "highscore", Assets.samplegame.encrypt(score)).commit();
		return true;
	}

	public static void addCoins(long coins) {
		MySharedPreferences prefs = Assets.samplegame.settings_prefs;
		Assets.samplegame.settings_prefsEditor.putLong("coins", prefs.getLong("coins", 0) + coins).commit();
	}
}
