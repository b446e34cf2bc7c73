package com.zalvevik.gulelgames.common;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input;
import com.zalvevik.gulelgames.Assets;
import com.zalvevik.gulelgames.Bonus;
import com.zalvevik.gulelgames.GameApplication;
import com.zalvevik.gulelgames.SampleGame;
import com.zalvevik.server.ScoreServer;

import java.util.ArrayList;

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
	 * Keeps score, with its check value, when it beats the best score; true when it did. While a
	 * player is logged in to Facebook, a new best of a single-player round goes to the scoreboard.
	 */
	public static boolean saveBestScore(String prefix, final long score) {
		if (score <= bestScore(prefix))
			return false;
		Assets.samplegame.settings_prefsEditor.putLong(prefix + "score", score)
				.putLong(prefix + "highscore", Assets.samplegame.encrypt(score)).commit();
		final String fbid = SampleGame.fbid, name = SampleGame.myname, game = GameApplication.GAME;
		if (!fbid.isEmpty() && !prefix.equals("multigulel-"))
			new Thread(new Runnable() {
				@Override
				public void run() {
					ScoreServer.postScore(fbid, name, game, score);
				}
			}).start();
		return true;
	}

	public static void addCoins(long coins) {
		MySharedPreferences prefs = Assets.samplegame.settings_prefs;
		Assets.samplegame.settings_prefsEditor.putLong("coins", prefs.getLong("coins", 0) + coins).commit();
	}

	/** Moves the bonus labels and drops those that are done. */
	public static void updateBonuses(ArrayList<Bonus> bonuses) {
		for (int i = 0; i < bonuses.size(); i++) {
			bonuses.get(i).update();
			if (!bonuses.get(i).visible)
				bonuses.remove(i--);
		}
	}

	/** Draws each bonus label in its own colour. */
	public static void drawBonuses(Graphics g, Paint paint, ArrayList<Bonus> bonuses) {
		for (Bonus bonus : bonuses)
			g.drawString(bonus.score, bonus.centerX, bonus.centerY, bonus.color, paint);
	}

	/** The panel that ends a Target or Balloons round. */
	public static void drawRoundOver(Graphics g, Paint paint, long score, boolean newBest) {
		g.drawRect(200, 120, 400, 220, Color.WHITE, 235);
		g.drawString("Round over", 330, 170, Color.BLACK, paint);
		g.drawString("Score " + score + (newBest ? "  New best!" : ""), 230, 230, Color.BLACK, paint);
		g.drawString("Touch to go back", 230, 300, Color.BLACK, paint);
	}
}
