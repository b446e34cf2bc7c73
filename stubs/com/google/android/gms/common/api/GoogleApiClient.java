package com.google.android.gms.common.api;

/**
 * Stand-in for the Google Play services client (a sign-in service, not served here): connect
 * signs the player in on this device at once; no service is reached.
 */
public class GoogleApiClient {
	private boolean connected = false;

	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}
}
