package com.google.android.gms.games.multiplayer;

/**
 * Stand-in for Google Play Games' multiplayer names: the inbox result carries the accepted
 * invitation's id under EXTRA_INVITATION.
 */
public final class Multiplayer {
	public static final String EXTRA_INVITATION = "invitation";
}
