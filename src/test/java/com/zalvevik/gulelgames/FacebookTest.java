/*
 * Robolectric tests of the login and scoreboard flow, driven by taps in game coordinates through
 * GameHarness. One checks that logging in sets a name, hides the upload icon and sends the stored
 * best score as a "Gulel" entry. The other checks that ScoreboardActivity shows the login prompt
 * without a stored fbid, and the player's marked row with one.
 */
package com.zalvevik.gulelgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalvevik.server.ScoreServer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FacebookTest extends GameHarness {

	@Test
	public void uploadLogsInShowsTheNameAndSendsTheBestScores() {
		// Stored with its check value so that bestScore accepts 420; with no match it would read
		// 1.
		game.settings_prefsEditor.putLong("score", 420).putLong("highscore", game.encrypt(420)).commit();
		tap(400, 410);
		tap(260, 240);
		tap(130, 90);
		assertEquals("social", SampleGame.CurrentMenu);
		assertFalse(SampleGame.myname.isEmpty());
		RecordingGraphics shown = new RecordingGraphics();
		((MainMenuScreen) screen()).gamesMenu.draw(shown);
		assertFalse(shown.images.contains(Assets.upload));
		// The score is posted from its own thread, so the test polls the server until the entry
		// appears.
		waitFor(() -> ScoreServer.getScores().stream().anyMatch(e -> e.fbid.equals(SampleGame.fbid)
				&& e.game.equals("Gulel") && e.score == 420));

		tap(35, 95);
		tap(35, 95);
		// The access record is posted from its own thread too, hence the wait.
		waitFor(() -> ScoreServer.lastAccess(SampleGame.fbid) != null);
	}

	@Test
	public void scoreboardButtonOpensTheScoreboardWithThePlayersScore() {
		Intent noLogin = new Intent("com.zalvevik.gulelgames.SCOREBOARD");
		// Built before any login, so no fbid is stored and the prompt is expected.
		ScoreboardActivity board = Robolectric.buildActivity(ScoreboardActivity.class, noLogin).setup().get();
		assertTrue(board.list.getText().toString().contains("Log in"));

		tap(400, 410);
		tap(260, 240);
		tap(130, 90);
		// Waits for the server to hold a score, so the scoreboard built below has a row to show.
		waitFor(() -> !ScoreServer.getScores().isEmpty());
		tap(120, 320);
		Intent started = shadowOf(game).getNextStartedActivity();
		assertNotNull(started);
		assertEquals("com.zalvevik.gulelgames.SCOREBOARD", started.getAction());
		// The activity finds the player through the stored fbid, so login must have saved the same
		// one.
		assertEquals(SampleGame.fbid, game.settings_prefs.getString("fbid", ""));
		board = Robolectric.buildActivity(ScoreboardActivity.class, started).setup().get();
		// Expected row: the "> " mark, the player's name, game Gulel and score 0, separated by
		// three spaces.
		assertTrue(board.list.getText().toString().contains("> " + SampleGame.myname + "   Gulel   0"));

		// the Target view's scoreboard button opens it too
		tap(35, 95);
		tap(390, 240);
		tap(120, 320);
		started = shadowOf(game).getNextStartedActivity();
		assertNotNull(started);
		assertEquals("com.zalvevik.gulelgames.SCOREBOARD", started.getAction());
	}
}
