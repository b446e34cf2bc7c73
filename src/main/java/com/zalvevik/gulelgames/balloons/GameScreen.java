/*
 * Runs the Balloons round on the shared Slingshot. The constructor resets the static round state
 * and places four red balloons. Each update first feeds the touches to the sling, taking a stone
 * for each fired shot, then moves the shots and the balloons. When no stones are left and nothing
 * is in flight, the round ends: the best score is saved under "balloons-" and the theme stops.
 * After that the frame no longer moves, and any touch release goes back to the main menu.
 */
package com.zalvevik.gulelgames.balloons;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input.TouchEvent;
import com.zalvevik.framework.Screen;
import com.zalvevik.gulelgames.Assets;
import com.zalvevik.gulelgames.GameApplication;
import com.zalvevik.gulelgames.MainMenuScreen;
import com.zalvevik.gulelgames.Slingshot;
import com.zalvevik.gulelgames.common.Methods;

import java.util.ArrayList;

/**
 * The Balloons round: balloons rise from the bottom; a pop gives a stone back, an escape costs
 * one. The round ends when the stones run out and nothing is in flight.
 */
public class GameScreen extends Screen {
	public static final int LIVES = 10;
	public static Slingshot sling;
	public static int livesLeft;
	/**
	 * Static, so it outlives the screen; the constructor clears it, or a new round would start
	 * with the last one's total.
	 */
	public static ArrayList<String> tencount = new ArrayList<String>();

	ArrayList<Balloon> balloons = new ArrayList<Balloon>();
	boolean over = false, newBest = false;
	private final Paint paint;

	public GameScreen(Game game) {
		super(game);
		GameApplication.GAME = "Balloons";
		livesLeft = LIVES;
		tencount.clear();
		sling = new Slingshot();
		// x from the left edge, start below the screen, rising speed
		int[][] starts = { { 360, 500, 2 }, { 460, 620, 3 }, { 560, 560, 1 }, { 660, 700, 2 } };
		for (int[] start : starts)
			balloons.add(new BalloonType("Red", start[0], start[1], start[2], Assets.redBalloon_img));
		paint = new Paint();
		paint.setTextSize(25);
		paint.setAntiAlias(true);
		Assets.addPlayCount();
	}

	public static long score() {
		// Ten per entry, in long arithmetic: for example, 3 entries give 30.
		return 10L * tencount.size();
	}

	@Override
	public void update(float deltaTime) {
		for (TouchEvent event : game.getInput().getTouchEvents()) {
			// Once the round is over, the sling gets no touches; only a release counts, and it
			// leaves the round.
			if (over) {
				if (event.type == TouchEvent.TOUCH_UP)
					backButton();
			} else if (sling.touch(event, livesLeft > 0, "stone"))
				livesLeft--;
		}
		if (over)
			return;
		sling.update();
		for (Balloon balloon : balloons)
			balloon.update();
		// Both conditions are needed so that the last stone in flight can still score before the
		// round closes.
		if (livesLeft <= 0 && sling.idle()) {
			over = true;
			newBest = Methods.saveBestScore("balloons-", score());
			Assets.balloons_theme.stop();
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.balloons_background, 0, 0);
		for (Balloon balloon : balloons)
			balloon.draw(g);
		// With no stones left the sling is drawn empty.
		sling.draw(g, livesLeft > 0);
		// The count shown never goes below zero.
		g.drawString("Stones: " + Math.max(livesLeft, 0) + "   Score: " + score(), 10, 30, Color.BLACK, paint);
		if (over)
			Methods.drawRoundOver(g, paint, score(), newBest);
	}

	@Override
	public void pause() {
		Assets.balloons_theme.stop();
	}

	@Override
	public void resume() {
		// A finished round stays silent when the game comes back.
		if (!over)
			Assets.balloons_theme.play();
	}

	@Override
	public void dispose() {
		Assets.balloons_theme.stop();
	}

	@Override
	public void backButton() {
		Assets.samplegame.setScreen(new MainMenuScreen(game));
	}
}
