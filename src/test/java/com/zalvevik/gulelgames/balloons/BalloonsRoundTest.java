/*
 * Plays one balloons round: a shot pops a pinned balloon and the remaining lives are spent. The
 * saved score, its check value and the scoreboard entry are then checked before the test returns
 * to the menu.
 */
package com.zalvevik.gulelgames.balloons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvevik.gulelgames.GameHarness;
import com.zalvevik.gulelgames.MainMenuScreen;
import com.zalvevik.gulelgames.SampleGame;
import com.zalvevik.server.ScoreServer;

import org.junit.Test;

public class BalloonsRoundTest extends GameHarness {

	@Test
	public void shotPopsABalloonAndTheRoundEndsWithItsBestScoreOnTheScoreboard() {
		tap(400, 410);
		tap(520, 240);
		tap(130, 90);
		tap(400, 145);
		assertTrue(screen() instanceof GameScreen);
		GameScreen round = (GameScreen) screen();
		Balloon balloon = round.balloons.get(0);
		// The first balloon is held still at (480, 100) so the pull to (20, 400) reaches it; one
		// pop scores 10.
		synchronized (game) {
			balloon.centerX = 480;
			balloon.centerY = 100;
			balloon.speedY = 0;
		}
		pull(130, 330, 20, 400);
		waitFor(() -> balloon.balloonhit);
		assertEquals(10, GameScreen.score());

		// Shots are fired until the lives run out.
		while (GameScreen.livesLeft > 0)
			pull(130, 330, 60, 470);
		waitFor(() -> round.over);
		// The score and its check are read at once, while the scoreboard post below is waited for.
		assertEquals(GameScreen.score(), game.settings_prefs.getLong("balloons-score", 0));
		assertEquals(game.encrypt(GameScreen.score()), game.settings_prefs.getLong("balloons-highscore", 0));
		// logged in to Facebook: the new best goes to the scoreboard
		waitFor(() -> ScoreServer.getScores().stream().anyMatch(e -> e.fbid.equals(SampleGame.fbid)
				&& e.game.equals("Balloons") && e.score == 10));
		tap(400, 240);
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
