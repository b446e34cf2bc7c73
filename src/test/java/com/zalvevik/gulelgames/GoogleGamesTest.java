/*
 * Taps through the Gulel panel of the game picker and checks what its Google Play Games buttons
 * start: the leaderboard after sign-in, a quick multiplayer round, an opponent invite and the
 * invitation inbox. It also checks when the ad banner shows. The Games stub posts onRoomConnected
 * to the main looper, so round tests wait for GameScreen instead of asserting right after a tap,
 * and results of started screens are fed back with receiveResult.
 */
package com.zalvevik.gulelgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.games.multiplayer.Multiplayer;
import com.zalvevik.framework.Screen;
import com.zalvevik.gulelgames.common.MySharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

public class GoogleGamesTest extends GameHarness {

	/**
	 * Opens the picker, then Gulel; the later taps at (620, 320), (400, 230), (400, 305) and (400,
	 * 145) all land on this panel.
	 */
	private void openGulel() {
		tap(400, 410);
		tap(260, 240);
	}

	@Test
	public void leaderboardButtonSignsInThenOpensTheGamesLeaderboard() {
		openGulel();
		// The first tap only signs in and starts nothing; only the second opens the leaderboard,
		// under request code 1939.
		tap(620, 320);
		assertTrue(game.isGoogleSignedIn());
		assertNull(shadowOf(game).getNextStartedActivityForResult());
		tap(620, 320);
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(1939, started.requestCode);
		assertEquals("YOUR_GULEL_LEADERBOARD_ID", started.intent.getStringExtra("leaderboard_id"));
	}

	@Test
	public void quickGameWaitsForTheRoomThenStartsAMultiplayerRound() {
		openGulel();
		tap(400, 230);
		assertTrue(MainMenuScreen.multiGulel_clicked);
		// the menu's frame still runs while the round is being made
		Screen menu = screen();
		// Each read of "mode" while the round starts runs one menu frame under the game's lock;
		// every other key reads as usual.
		SampleGame.settings_prefs = new MySharedPreferences(game) {
			@Override
			public int getInt(String key, int defValue) {
				if (key.equals("mode"))
					synchronized (game) {
						menu.update(0);
					}
				return super.getInt(key, defValue);
			}
		};
		tap(400, 145);
		waitFor(() -> screen() instanceof GameScreen);
		assertTrue(game.mMultiplayer);
		// The waiting dialog is closed once the room connects.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		run(50);
		assertEquals(View.GONE, game.adView.getVisibility());
		// Back leaves the round and turns multiplayer off.
		game.onBackPressed();
		assertFalse(game.mMultiplayer);
	}

	@Test
	public void invitationsAndInvitesAnswerTheirResults() {
		openGulel();
		tap(400, 230);
		// The first tap opens the multiplayer choices, the second starts the opponent picker with
		// request code 10000.
		tap(400, 230);
		IntentForResult invite = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(10000, invite.requestCode);
		run(50);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Cancelling the picker closes the waiting dialog and leaves the main menu in place.
		shadowOf(game).receiveResult(invite.intent, Activity.RESULT_CANCELED, null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(screen() instanceof MainMenuScreen);

		tap(400, 305);
		IntentForResult inbox = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(10001, inbox.requestCode);
		shadowOf(game).receiveResult(inbox.intent, Activity.RESULT_OK,
				new Intent().putExtra(Multiplayer.EXTRA_INVITATION, "invitation-1"));
		waitFor(() -> screen() instanceof GameScreen);
		assertTrue(game.mMultiplayer);
		// The stub's join makes the accepted invitation id the room's only participant.
		assertEquals("invitation-1", game.mRoom.getParticipantIds().get(0));
	}

	@Test
	public void bannerShowsOnlyWhileThePickerIsOpenNotInARound() {
		assertEquals(View.GONE, game.adView.getVisibility());
		tap(400, 410);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		tap(390, 240);
		tap(400, 145);
		run(50);
		assertEquals(View.GONE, game.adView.getVisibility());
		game.onBackPressed();
		run(50);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		// Two taps at (35, 95) step back out of the picker, and the banner is hidden again.
		tap(35, 95);
		tap(35, 95);
		run(50);
		assertEquals(View.GONE, game.adView.getVisibility());
	}
}
