package com.google.android.gms.games.multiplayer.realtime;

import java.util.ArrayList;

/**
 * Stand-in for a Google Play Games room: its id and the other players in it.
 */
public class Room {
	private final String roomId;
	private final ArrayList<String> participantIds;

	public Room(String roomId, ArrayList<String> participantIds) {
		this.roomId = roomId;
		this.participantIds = participantIds;
	}

	public String getRoomId() {
		return roomId;
	}

	public ArrayList<String> getParticipantIds() {
		return participantIds;
	}
}
