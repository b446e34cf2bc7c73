package com.google.android.gms.games.multiplayer.realtime;

/**
 * Stand-in for Google Play Games' room callback: told once the room is connected, or why not.
 */
public interface RoomUpdateListener {
	void onRoomConnected(int statusCode, Room room);
}
