/*
 * build returns the builder's own config, which later calls still change; the library's build
 * returns a new RoomConfig.
 */
package com.google.android.gms.games.multiplayer.realtime;

import java.util.ArrayList;

/**
 * Stand-in for Google Play Games' room settings: who is invited, how many to match
 * automatically, or which invitation to accept.
 */
public class RoomConfig {
	public final RoomUpdateListener listener;
	public final ArrayList<String> invitees = new ArrayList<String>();
	public int autoMatchPlayers = 0;
	public String invitationId;

	private RoomConfig(RoomUpdateListener listener) {
		this.listener = listener;
	}

	public static Builder builder(RoomUpdateListener listener) {
		return new Builder(new RoomConfig(listener));
	}

	public static class Builder {
		private final RoomConfig config;

		Builder(RoomConfig config) {
			this.config = config;
		}

		public Builder setAutoMatchPlayers(int players) {
			config.autoMatchPlayers = players;
			return this;
		}

		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			if (playerIds != null)
				config.invitees.addAll(playerIds);
			return this;
		}

		public Builder setInvitationIdToAccept(String invitationId) {
			config.invitationId = invitationId;
			return this;
		}

		public RoomConfig build() {
			return config;
		}
	}
}
