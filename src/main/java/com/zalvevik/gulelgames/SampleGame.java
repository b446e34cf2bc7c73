package com.zalvevik.gulelgames;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.zalvevik.framework.Screen;
import com.zalvevik.framework.implementation.AndroidGame;
import com.zalvevik.gulelgames.common.Methods;
import com.zalvevik.gulelgames.common.MySharedPreferences;
import com.zalvevik.server.ScoreServer;

/**
 * The game's Activity: it holds the settings, the Google and Facebook sign-in, the multiplayer
 * room and the ad banner, and starts at the LoadingScreen.
 */
public class SampleGame extends AndroidGame implements RoomUpdateListener {
	public static MySharedPreferences settings_prefs, settings_prefsEditor;
	public static String fbid = "", myname = "", CurrentMenu = "menu";
	public boolean mMultiplayer = false;
	GoogleApiClient mGoogleApiClient = new GoogleApiClient();
	Room mRoom;
	AdView adView;
	private boolean bannerShown = false;
	private ProgressDialog waitDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		settings_prefs = settings_prefsEditor = new MySharedPreferences(this);
		Assets.load(this);
		super.onCreate(savedInstanceState);
		adView = new AdView(this);
		adView.setVisibility(View.GONE);
		addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	@Override
	public Screen getInitScreen() {
		return new LoadingScreen(this);
	}

	/**
	 * A fixed, one-way check value of a score, kept beside it so that an edited score shows; 0
	 * for 0.
	 */
	public long encrypt(long score) {
		long h = score * 0x9E3779B97F4A7C15L;
		return h ^ (h >>> 29);
	}

	public void showBanner() {
		setBanner(true);
	}

	public void hideBanner() {
		setBanner(false);
	}

	private synchronized void setBanner(final boolean shown) {
		if (bannerShown == shown)
			return;
		bannerShown = shown;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(shown ? View.VISIBLE : View.GONE);
			}
		});
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isGoogleSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public void GoogleSignIn() {
		mGoogleApiClient.connect();
	}

	/** An automatically matched room with one other player; the round starts when it connects. */
	public void startQuickGame() {
		switchToWaitScreen();
		Games.RealTimeMultiplayer.create(mGoogleApiClient, RoomConfig.builder(this).setAutoMatchPlayers(1).build());
	}

	/** Shows that the game waits for the other players, until the room is connected. */
	public void switchToWaitScreen() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (waitDialog == null)
					waitDialog = ProgressDialog.show(SampleGame.this, "", "Waiting for players...");
			}
		});
	}

	private void leaveWaitScreen() {
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}

	public void resetGameVars() {
		mMultiplayer = false;
		mRoom = null;
	}

	public void startGame(boolean multiplayer) {
		mMultiplayer = multiplayer;
		setScreen(new GameScreen(this));
		// after the menu's last frame, which may have shown it again
		hideBanner();
	}

	@Override
	public void onRoomConnected(int statusCode, Room room) {
		leaveWaitScreen();
		if (statusCode != Games.STATUS_OK)
			return;
		resetGameVars();
		mRoom = room;
		startGame(true);
	}

	/**
	 * 10000: the opponents chosen for a new room; 10001: the invitation accepted from the inbox. A
	 * cancelled choice leaves the picker as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10000) {
			if (resultCode != RESULT_OK) {
				leaveWaitScreen();
				return;
			}
			Games.RealTimeMultiplayer.create(mGoogleApiClient, RoomConfig.builder(this)
					.addPlayersToInvite(data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS)).build());
		} else if (requestCode == 10001 && resultCode == RESULT_OK) {
			switchToWaitScreen();
			Games.RealTimeMultiplayer.join(mGoogleApiClient, RoomConfig.builder(this)
					.setInvitationIdToAccept(data.getStringExtra(Multiplayer.EXTRA_INVITATION)).build());
		}
	}

	/**
	 * Signs in; then the main menu shows the player's name and the best scores, as the picker
	 * reads them, go to the scoreboard server off the UI thread.
	 */
	public void loginToFacebook() {
		LoginManager.getInstance().logIn(this, new LoginManager.Callback() {
			@Override
			public void onSuccess(final String userId, final String name) {
				fbid = userId;
				myname = name;
				CurrentMenu = "social";
				final String[] games = { "Gulel", "Target", "Balloons" };
				final long[] best = { Methods.bestScore(""), Methods.bestScore("target-"), Methods.bestScore("balloons-") };
				new Thread(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < games.length; i++)
							ScoreServer.postScore(userId, name, games[i], best[i]);
					}
				}).start();
			}
		});
	}
}
