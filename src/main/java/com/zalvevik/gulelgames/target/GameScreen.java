/*
 * Runs the Target round on the shared Slingshot and a Board, using the board image for the
 * player's side. The constructor resets every static counter, the bonus list and the score. Each
 * update feeds the touches to the sling, where each fired shot costs a stone, then moves the
 * shots, the board and the bonus labels. When no stone is left and nothing flies, the round ends.
 * Ending saves the best score under "target-", adds one coin per coincount entry to the stored
 * coins the Shop spends, and stops the theme. After that any touch release returns to the main
 * menu.
 */
package com.zalvevik.gulelgames.target;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input.TouchEvent;
import com.zalvevik.framework.Screen;
import com.zalvevik.gulelgames.Assets;
import com.zalvevik.gulelgames.Bonus;
import com.zalvevik.gulelgames.GameApplication;
import com.zalvevik.gulelgames.MainMenuScreen;
import com.zalvevik.gulelgames.Slingshot;
import com.zalvevik.gulelgames.common.Methods;
import com.zalvevik.gulelgames.common.Settings;

import java.util.ArrayList;

/**
 * The Target round: a board that moves after each hit, scored by the belt a stone crosses. The
 * round ends when no stone is left and none is in flight.
 */
public class GameScreen extends Screen {
	public static final int LIVES = 10;
	public static String direction;
	public static Slingshot sling;
	public static ArrayList<Bonus> bonuses = new ArrayList<Bonus>();
	public static int livesLeft;
	public static long score;
	/**
	 * Static lists that outlive the screen; each is cleared in the constructor so totals never
	 * carry over between rounds.
	 */
	public static ArrayList<String> tencount = new ArrayList<String>(), twentycount = new ArrayList<String>(),
			thirtycount = new ArrayList<String>(), fortycount = new ArrayList<String>(),
			fiftycount = new ArrayList<String>(), coincount = new ArrayList<String>();

	Board board;
	boolean over = false, newBest = false;
	private final Paint paint;

	public GameScreen(Game game) {
		super(game);
		GameApplication.GAME = "Target";
		direction = Settings.direction();
		livesLeft = LIVES;
		score = 0;
		bonuses.clear();
		tencount.clear();
		twentycount.clear();
		thirtycount.clear();
		fortycount.clear();
		fiftycount.clear();
		coincount.clear();
		sling = new Slingshot();
		// The side is read once per round, so a change in Settings takes effect from the next
		// round.
		board = new Board(direction.equalsIgnoreCase("Left") ? Assets.Board_img : Assets.rBoard_img);
		paint = new Paint();
		paint.setTextSize(25);
		paint.setAntiAlias(true);
		Assets.addPlayCount();
	}

	@Override
	public void update(float deltaTime) {
		for (TouchEvent event : game.getInput().getTouchEvents()) {
			if (over) {
				if (event.type == TouchEvent.TOUCH_UP)
					backButton();
			} else if (sling.touch(event, livesLeft > 0, "stone"))
				livesLeft--;
		}
		if (over)
			return;
		sling.update();
		board.update();
		// Bonus labels that are done are dropped here, while the round runs.
		Methods.updateBonuses(bonuses);
		// Waiting for an idle sling lets the last stone still hit and score.
		if (livesLeft <= 0 && sling.idle()) {
			over = true;
			// saveBestScore also posts a new best to the scoreboard when an fbid is set.
			newBest = Methods.saveBestScore("target-", score);
			// For example, 3 coin entries add 3 to the stored coins.
			Methods.addCoins(coincount.size());
			Assets.target_theme.stop();
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.target_background, 0, 0);
		g.drawImage(board.image, board.X, board.Y);
		sling.draw(g, livesLeft > 0);
		Methods.drawBonuses(g, paint, bonuses);
		g.drawString("Stones: " + livesLeft + "   Score: " + score, 10, 30, Color.BLACK, paint);
		if (over)
			Methods.drawRoundOver(g, paint, score, newBest);
	}

	@Override
	public void pause() {
		Assets.target_theme.stop();
	}

	@Override
	public void resume() {
		// A finished round stays silent when the game comes back.
		if (!over)
			Assets.target_theme.play();
	}

	@Override
	public void dispose() {
		Assets.target_theme.stop();
	}

	@Override
	public void backButton() {
		Assets.samplegame.setScreen(new MainMenuScreen(game));
	}
}
