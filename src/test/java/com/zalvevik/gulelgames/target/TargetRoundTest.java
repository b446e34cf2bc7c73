/*
 * Plays one target round: the board is pinned so the score of a shot by belt can be checked, then
 * the lives are spent. The saved score, its check value and the coins are read before the test
 * returns to the picker's target choice.
 */
package com.zalvevik.gulelgames.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvevik.gulelgames.GameHarness;
import com.zalvevik.gulelgames.MainMenuScreen;

import org.junit.Test;

public class TargetRoundTest extends GameHarness {

	@Test
	public void stoneThroughTheBoardScoresByBeltAndTheRoundEndsWithItsBestScore() {
		tap(400, 410);
		tap(390, 240);
		tap(400, 145);
		assertTrue(screen() instanceof GameScreen);
		GameScreen round = (GameScreen) screen();
		// The board is moved to (500, 60) and marked not hit, so the pull to (20, 400) crosses it.
		synchronized (game) {
			round.board.centerX = 500;
			round.board.centerY = 60;
			round.board.boardhit = false;
		}
		pull(130, 330, 20, 400);
		waitFor(() -> GameScreen.score > 0);
		// the stone crosses x 500 at y 107: 47 below the board's top, belt 4
		assertEquals(40, GameScreen.score);
		// One hit adds one forty tally and spends one life.
		assertEquals(1, GameScreen.fortycount.size());
		assertEquals(GameScreen.LIVES - 1, GameScreen.livesLeft);

		while (GameScreen.livesLeft > 0)
			pull(130, 330, 60, 470);
		waitFor(() -> round.over);
		assertEquals(GameScreen.score, game.settings_prefs.getLong("target-score", 0));
		assertEquals(game.encrypt(GameScreen.score), game.settings_prefs.getLong("target-highscore", 0));
		assertEquals(GameScreen.coincount.size(), game.settings_prefs.getLong("coins", 0));
		tap(400, 240);
		assertTrue(screen() instanceof MainMenuScreen);
		// The target choice stays selected after the return.
		assertTrue(MainMenuScreen.target_clicked);
	}
}
