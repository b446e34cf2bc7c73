package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;

import java.util.ArrayList;

/**
 * Stand-in for Google Play Games (a game service, not served here). Its screens are Intents that
 * name what they ask for and carry their arguments; a room is made on this device and reported to
 * its listener on the main thread, as the service would once the players are matched.
 */
public final class Games {
	public static final String EXTRA_PLAYER_IDS = "players";
	public static final int STATUS_OK = 0, STATUS_INVALID = 1;

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
	public static final RealTimeMultiplayerApi RealTimeMultiplayer = new RealTimeMultiplayerApi();
	public static final InvitationsApi Invitations = new InvitationsApi();

	public static class LeaderboardsApi {
		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard_id", leaderboardId);
		}
	}

	public static class InvitationsApi {
		public Intent getInvitationInboxIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_INVITATIONS");
		}
	}

	public static class RealTimeMultiplayerApi {
		private int rooms = 0;

		public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
			return new Intent("com.google.android.gms.games.SELECT_OPPONENTS").putExtra("min_players", minPlayers)
					.putExtra("max_players", maxPlayers);
		}

		public void create(GoogleApiClient client, RoomConfig config) {
			ArrayList<String> players = new ArrayList<String>(config.invitees);
			for (int i = players.size(); i < config.autoMatchPlayers; i++)
				players.add("auto-" + i);
			report(config, players.isEmpty() ? STATUS_INVALID : STATUS_OK, players);
		}

		public void join(GoogleApiClient client, RoomConfig config) {
			ArrayList<String> players = new ArrayList<String>();
			if (config.invitationId != null)
				players.add(config.invitationId);
			report(config, players.isEmpty() ? STATUS_INVALID : STATUS_OK, players);
		}

		private void report(final RoomConfig config, final int status, ArrayList<String> players) {
			final Room room = status == STATUS_OK ? new Room("room-" + (++rooms), players) : null;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					config.listener.onRoomConnected(status, room);
				}
			});
		}
	}
}
