/*
 * Plays Gulel rounds through the harness and reads the round's static state on GameScreen: lives,
 * state, tallies and score. A finished round must leave the plain score, the score's encrypt value
 * as "highscore" and the count of coin tallies in the settings. Methods.saveBestScore and the real
 * bomb bought in the shop are checked as well.
 */
package com.zalvevik.gulelgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalvevik.gulelgames.common.Methods;

import org.junit.Test;

import java.util.Arrays;

public class GulelRoundTest extends GameHarness {

	/**
	 * The round must be on screen right after the start tap, with no wait.
	 */
	private void startRound() {
		tap(400, 410);
		tap(260, 240);
		tap(400, 145);
		assertTrue(screen() instanceof GameScreen);
	}

	@Test
	public void roundPlaysToItsEndAndThePickerShowsTheBestScore() {
		startRound();
		assertEquals(1, Assets.getPlayCount());
		// A pull from (130, 330) to (60, 400) fires one bomb and costs one life.
		pull(130, 330, 60, 400);
		assertEquals(GameScreen.LIVES - 1, GameScreen.livesLeft);
		assertTrue(Assets.theme.isPlaying());
		synchronized (game) {
			// Sets off the chameleon's collision with the first bomb directly, without waiting for
			// the shot to reach it.
			GameScreen.chameleon.checkCollisionWithBomb(GameScreen.sling.bombs.get(0));
		}
		// At most 20 more shots, so the loop ends even if the lives never run out.
		for (int i = 0; i < 20 && GameScreen.state != GameScreen.GameState.GameOver; i++)
			pull(130, 330, 60, 400);
		waitFor(() -> GameScreen.state == GameScreen.GameState.GameOver);
		// Frames after GameOver are run so the results are saved before the settings are read.
		run(100);
		long score = GameScreen.score;
		assertTrue(score >= 100);
		assertEquals(score, game.settings_prefs.getLong("score", 0));
		// The best score is stored as its encrypt value, the last score as it is.
		assertEquals(game.encrypt(score), game.settings_prefs.getLong("highscore", 0));
		assertEquals(GameScreen.coincount.size(), game.settings_prefs.getLong("coins", 0));
		assertFalse(Assets.theme.isPlaying());

		// A tap at (400, 240) on the finished round returns to the menu, whose picker then shows
		// the score.
		tap(400, 240);
		assertTrue(screen() instanceof MainMenuScreen);
		RecordingGraphics shown = new RecordingGraphics();
		((MainMenuScreen) screen()).gamesMenu.draw(shown);
		assertTrue(shown.strings.contains(Long.toString(score)));
	}

	@Test
	public void roundEndsWhenTheMissesRunOutOutsideMultiplayer() {
		startRound();
		// With multiplayer on, zero misses left keeps the round Running; the same state ends it
		// once multiplayer is off.
		synchronized (game) {
			game.mMultiplayer = true;
			GameScreen.missed = 0;
		}
		run(100);
		assertEquals(GameScreen.GameState.Running, GameScreen.state);
		game.mMultiplayer = false;
		run(100);
		assertEquals(GameScreen.GameState.GameOver, GameScreen.state);
	}

	@Test
	public void scoreFollowsTheTallies() {
		startRound();
		synchronized (game) {
			GameScreen.applecount.addAll(Arrays.asList("A", "A"));
			GameScreen.applebonus.add("A");
			GameScreen.pinebonus.addAll(Arrays.asList("P", "1"));
			GameScreen.grapecount.addAll(Arrays.asList("F", "G", "1"));
			GameScreen.birdcount.add("Basket");
			GameScreen.negative_bulkscore = -10;
			// The expected total is 1260, read under the lock so no frame changes the tallies in
			// between.
			assertEquals(60 + 600 + 400 + 200 + 10 - 10, GameScreen.tallyScore());
		}
	}

	@Test
	public void bestScoreIsKeptOnlyWhenBeaten() {
		// saveBestScore returns true only for a score above the kept one: 100 is kept, 100 and 50
		// are refused, 150 replaces it. The prefix "" selects the plain "score" and "highscore"
		// keys.
		assertTrue(Methods.saveBestScore("", 100));
		assertFalse(Methods.saveBestScore("", 100));
		assertFalse(Methods.saveBestScore("", 50));
		assertEquals(100, Methods.bestScore(""));
		assertTrue(Methods.saveBestScore("", 150));
		assertEquals(150, Methods.bestScore(""));
	}

	@Test
	public void realBombFromTheShopIsFiredWhileItsButtonIsOn() {
		game.settings_prefsEditor.putInt("realbombs", 1).commit();
		startRound();
		// The tap at (40, 180) turns the real bomb on; the first shot uses the one bought and
		// leaves 0, so the next shot is a plain bomb.
		tap(40, 180);
		pull(130, 330, 60, 400);
		assertEquals(0, game.settings_prefs.getInt("realbombs", 0));
		synchronized (game) {
			assertSame(Assets.rbomb, GameScreen.sling.bombs.get(0).image);
		}
		pull(130, 330, 60, 400);
		synchronized (game) {
			assertSame(Assets.bomb, GameScreen.sling.bombs.get(GameScreen.sling.bombs.size() - 1).image);
		}
	}

	@Test
	public void realBombBlastScoresTheFruitOfTheBirdItHits() {
		game.settings_prefsEditor.putInt("realbombs", 1).commit();
		startRound();
		// A one-slot array lets the lambda hand back the bird it found.
		Bird[] carrier = new Bird[1];
		// Waits for a bird with fruit, not yet hit, between x 50 and 650 and with y over 50, so
		// the moved bomb stays in the field.
		waitFor(() -> {
			for (Bird bird : GameScreen.getBirds())
				if (bird.hasapple && !bird.birdhit && bird.centerX > 50 && bird.centerX < 650 && bird.centerY > 50)
					carrier[0] = bird;
			return carrier[0] != null;
		});
		tap(40, 180);
		pull(130, 330, 60, 400);
		Apple fruit;
		synchronized (game) {
			Bird bird = carrier[0];
			// The fruit is the apple closest to the bird in x.
			fruit = GameScreen.treec.apples.stream()
					.min((a, b) -> Math.abs(a.centerX - bird.centerX) - Math.abs(b.centerX - bird.centerX)).get();
			// the bomb stops just above the bird, clear of the fruit that hangs below it
			Bomb bomb = GameScreen.sling.bombs.get(0);
			bomb.isshot = false;
			bomb.centerX = bird.X - bomb.image.getWidth() / 2;
			bomb.centerY = (int) (bird.Y - bird.r - bomb.r / 2) - bomb.image.getHeight() / 2;
		}
		// Waits until the fruit is scored or gone from the tree.
		waitFor(() -> fruit.bombhit || !GameScreen.treec.apples.contains(fruit));
		assertTrue(carrier[0].birdhit);
		assertTrue(fruit.bombhit);
	}
}
