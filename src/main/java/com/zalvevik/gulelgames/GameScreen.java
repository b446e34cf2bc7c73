/*
 * Runs one Gulel round. update drains the touches, toggles bomb mode, fires the sling and moves
 * the basket. It then advances the sling, fruit, birds, chameleon and bonus pop-ups, rebuilds the
 * score from the tallies and decides when the round ends. paint draws the scene and, once the
 * round is over, a summary panel. After game over, the first update saves the best score and the
 * coins, and a lifted finger or the back key returns to the main menu.
 */
package com.zalvevik.gulelgames;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;
import com.zalvevik.framework.Input.TouchEvent;
import com.zalvevik.framework.Screen;
import com.zalvevik.gulelgames.common.Methods;
import com.zalvevik.gulelgames.common.Settings;
import com.zalvevik.gulelgames.common.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * The Gulel round: birds carry fruit across, the sling shoots them, the basket catches what falls.
 * Its state is static, so that the birds, fruit and bombs can read and write it; a new round
 * resets it.
 */
public class GameScreen extends Screen {
	public enum GameState {
		Running, GameOver
	}

	/**
	 * livesLeft starts at 10 stones and missed at 5; the round can end when either runs out.
	 */
	public static final int LIVES = 10, MISSES = 5;
	public static GameState state = GameState.Running;
	public static Slingshot sling;
	public static Tree treec;
	private static Basket basketc;
	private static ArrayList<Bird> birds = new ArrayList<Bird>();
	public static Animal chameleon;
	public static int mode = 0;
	public static int livesLeft, missed;
	/**
	 * score is recomputed from the tallies every frame, so a direct write lasts only until the
	 * next update; negative_bulkscore is added to that tally as it stands.
	 */
	public static long score, negative_bulkscore;
	public static boolean bomb_blown = false, redscreen = false;
	public static ArrayList<Bonus> bonuses = new ArrayList<Bonus>();
	/**
	 * Tallies of items hit or caught: mostly only their sizes count, but in grapecount only "F"
	 * and "G" entries score, and in pinebonus only "P" entries do.
	 */
	public static ArrayList<String> birdcount = new ArrayList<String>(), applecount = new ArrayList<String>(),
			pinecount = new ArrayList<String>(), grapecount = new ArrayList<String>(),
			lemoncount = new ArrayList<String>(), meloncount = new ArrayList<String>(),
			coincount = new ArrayList<String>(), bonuscount = new ArrayList<String>(),
			applebonus = new ArrayList<String>(), pinebonus = new ArrayList<String>(),
			grapebonus = new ArrayList<String>(), lemonbonus = new ArrayList<String>(),
			melonbonus = new ArrayList<String>();

	private final boolean left;
	private final int bombX, bombY = 150;
	private final Image[] dImage = { Assets.d1, Assets.d2, Assets.d3 };
	private boolean bombMode = false, finished = false, newBest = false;
	private final Paint paint;

	public GameScreen(Game game) {
		super(game);
		GameApplication.GAME = "Gulel";
		state = GameState.Running;
		mode = Assets.samplegame.settings_prefs.getInt("mode", 0);
		livesLeft = LIVES;
		missed = MISSES;
		score = 0;
		negative_bulkscore = 0;
		bomb_blown = false;
		redscreen = false;
		// Clears every tally and the static counters of Apple and Bird, so nothing carries over
		// from the previous round.
		bonuses.clear();
		for (ArrayList<String> tally : tallies())
			tally.clear();
		Apple.shotapples.clear();
		Apple.missed_count = 0;
		Bird.scoreThreshold = 1000;
		Bird.index = 1;
		Bird.mParticleList.clear();
		Bird.mRecycleList.clear();

		left = Settings.direction().equalsIgnoreCase("Left");
		bombX = left ? 10 : 720;
		sling = new Slingshot();
		// birds read the basket when they are made, and fruit reads the birds
		basketc = new Basket();
		treec = new Tree();
		birds = new ArrayList<Bird>();
		if (left) {
			birds.add(new Duck("Bird", 850, 850, 90, -4, -3, "Right", Assets.bird, Assets.shotbird, Assets.fallbird, "Apple"));
			birds.add(new Duck("RedBird", 1250, 850, 170, -5, -4, "Right", Assets.redbird, Assets.shotbird, Assets.fallbird, "Coin"));
			chameleon = new Chameleon(1500, 700, 350, -10);
		} else {
			birds.add(new Duck("Bird", -100, -100, 90, 4, 3, "Left", Assets.rbird, Assets.shotrbird, Assets.fallbird, "Apple"));
			birds.add(new Duck("RedBird", -500, -100, 170, 5, 4, "Left", Assets.Rredbird, Assets.shotrbird, Assets.fallbird, "Coin"));
			chameleon = new Chameleon(-700, 100, 350, 10);
		}
		paint = new Paint();
		paint.setTextSize(25);
		paint.setAntiAlias(true);
		Assets.addPlayCount();
	}

	/**
	 * Gathers all 13 tally lists into one array so they can be cleared in one loop.
	 */
	private static ArrayList<String>[] tallies() {
		@SuppressWarnings("unchecked")
		ArrayList<String>[] all = new ArrayList[] { birdcount, applecount, pinecount, grapecount, lemoncount, meloncount,
				coincount, bonuscount, applebonus, pinebonus, grapebonus, lemonbonus, melonbonus };
		return all;
	}

	public static ArrayList<Bird> getBirds() {
		return birds;
	}

	public static Basket getBasketc() {
		return basketc;
	}

	/**
	 * Each item hit at the value that Apple gives it in mode 0, each three in a row at 20 times
	 * that, each catch in the basket at 10, a chameleon or grape ("F", "G") at 100, plus the
	 * penalties.
	 */
	public static long tallyScore() {
		// For example, 2 apples, 1 pineapple and 3 catches give 30*2 + 20 + 10*3 = 110; bonuscount
		// adds nothing.
		long total = 30 * applecount.size() + 20 * pinecount.size() + 30 * lemoncount.size()
				+ 20 * meloncount.size() + 30 * coincount.size() + 10 * birdcount.size();
		for (String item : grapecount)
			if (item.equals("F") || item.equals("G"))
				total += 100;
		// One apple run plus one pineapple run with a "P" entry adds 20 * (30 + 20) = 1000.
		total += 20 * (30 * applebonus.size() + 30 * lemonbonus.size() + 100 * grapebonus.size()
				+ 20 * melonbonus.size() + 20 * pinebonus.stream().filter("P"::equals).count());
		return total + negative_bulkscore;
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		if (state == GameState.GameOver) {
			// finish guards itself, so calling it on every game-over frame saves the result once;
			// any lifted finger then leaves for the menu.
			finish();
			for (TouchEvent event : touchEvents)
				if (event.type == TouchEvent.TOUCH_UP)
					backButton();
			return;
		}
		for (TouchEvent event : touchEvents) {
			if (event.type == TouchEvent.TOUCH_UP && Methods.inBounds(event, bombX, bombY, Assets.bomb_on.getWidth(),
					Assets.bomb_on.getHeight())) {
				// A tap on the bomb button flips bomb mode, which can only turn on while bombs are
				// owned; the tap never reaches the sling.
				bombMode = !bombMode && Shop.realBombs() > 0;
				continue;
			}
			// On a true return a stone is spent; in bomb mode one stored bomb is spent too, and
			// bomb mode ends with the last bomb.
			if (sling.touch(event, livesLeft > 0, bombMode ? "realbomb" : "stone")) {
				livesLeft--;
				if (bombMode) {
					int left = Shop.realBombs() - 1;
					Assets.samplegame.settings_prefsEditor.putInt("realbombs", left).commit();
					bombMode = left > 0;
				}
			}
			// Downs and drags move the basket; lifts only reach the sling and the bomb button.
			if (event.type != TouchEvent.TOUCH_UP)
				basketc.update(event);
		}

		sling.update();
		// fruit before its carriers, so that a blast next frame still scores the hit bird's fruit
		ArrayList<Apple> apples = treec.apples;
		// i-- after a removal keeps the next apple, which has just shifted into slot i, from being
		// skipped.
		for (int i = 0; i < apples.size(); i++) {
			apples.get(i).update();
			if (!apples.get(i).visible)
				apples.remove(i--);
		}
		for (Bird bird : birds)
			bird.update();
		chameleon.update();
		Methods.updateBonuses(bonuses);
		score = tallyScore();
		// The round ends once the stones are gone and the sling is idle, so the last shot still
		// lands. Outside multiplayer it also ends on a negative stone count, no misses left, or a
		// negative score.
		if (livesLeft <= 0 && sling.idle()
				|| !Assets.samplegame.mMultiplayer && (livesLeft < 0 || missed <= 0 || score < 0))
			state = GameState.GameOver;
	}

	/**
	 * Runs once when the round is over: keeps the best score and adds the coins won.
	 */
	private void finish() {
		if (finished)
			return;
		finished = true;
		// The key prefix keeps multiplayer bests apart from solo ones; the coins won are the coins
		// hit this round.
		newBest = Methods.saveBestScore(Assets.samplegame.mMultiplayer ? "multigulel-" : "", score);
		Methods.addCoins(coincount.size());
		Assets.theme.stop();
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.background, 0, 0);
		for (Apple apple : treec.apples)
			g.drawImage(apple.image, apple.centerX, apple.centerY);
		for (Bird bird : birds)
			g.drawImage(bird.currentbird, bird.centerX, bird.centerY);
		g.drawImage(chameleonImage(), chameleon.centerX, chameleon.centerY);
		g.drawImage(Assets.basket, basketc.centerX, basketc.centerY);
		sling.draw(g, livesLeft > 0);
		g.drawImage(bombMode ? Assets.bomb_on : Assets.bomb_off, bombX, bombY);
		g.drawString(Integer.toString(Shop.realBombs()), bombX + 20, bombY + 90, Color.BLACK, paint);
		MainMenuScreen.doDraw(g, dImage, Bird.mParticleList, Bird.mRecycleList);
		Methods.drawBonuses(g, paint, bonuses);
		g.drawString("Stones: " + livesLeft + "   Misses left: " + missed + "   Score: " + score, 10, 30,
				Color.BLACK, paint);
		if (state == GameState.GameOver) {
			g.drawRect(150, 80, 500, 320, Color.WHITE, 235);
			g.drawString("Game Over", 330, 120, Color.BLACK, paint);
			g.drawString("Apples " + applecount.size() + "  Pineapples " + pinecount.size() + "  Lemons "
					+ lemoncount.size(), 170, 170, Color.BLACK, paint);
			g.drawString("Melons " + meloncount.size() + "  Grapes/Chameleons " + grapecount.size() + "  Coins "
					+ coincount.size(), 170, 210, Color.BLACK, paint);
			g.drawString("Caught " + birdcount.size() + "  Three in a row " + (applebonus.size() + pinebonus.size()
					+ grapebonus.size() + lemonbonus.size() + melonbonus.size()), 170, 250, Color.BLACK, paint);
			g.drawString("Score " + score + (newBest ? "  New best!" : ""), 170, 300, Color.BLACK, paint);
			g.drawString("Touch to go back", 170, 360, Color.BLACK, paint);
		}
	}

	private Image chameleonImage() {
		// Checks the hit picture first, then the jump, then the plain one, each in the version for
		// the chameleon's facing.
		boolean leftward = chameleon.direction.equalsIgnoreCase("Left");
		if (chameleon.bombhit)
			return leftward ? Assets.fhit : Assets.fhit1;
		if (chameleon.jumped)
			return leftward ? Assets.fjump : Assets.fjump1;
		return leftward ? Assets.chameleon : Assets.chameleon1;
	}

	@Override
	public void pause() {
		Assets.theme.stop();
	}

	@Override
	public void resume() {
		// The theme only resumes during play, so coming back to a finished round stays silent.
		if (state == GameState.Running)
			Assets.theme.play();
	}

	@Override
	public void dispose() {
		Assets.theme.stop();
	}

	@Override
	public void backButton() {
		// Clears the multiplayer flag and room before leaving, so the next round is solo unless a
		// room sets it again.
		Assets.samplegame.resetGameVars();
		Assets.samplegame.setScreen(new MainMenuScreen(game));
	}
}
