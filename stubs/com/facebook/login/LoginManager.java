package com.facebook.login;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Facebook sign-in (a sign-in service, not served here): the player of this install
 * is signed in at once, with an id kept on the device and a name made from it.
 */
public class LoginManager {
	public interface Callback {
		void onSuccess(String userId, String name);
	}

	private static final LoginManager instance = new LoginManager();

	public static LoginManager getInstance() {
		return instance;
	}

	public void logIn(Activity activity, Callback callback) {
		SharedPreferences prefs = activity.getSharedPreferences("facebook-login", Activity.MODE_PRIVATE);
		String userId = prefs.getString("user_id", null);
		if (userId == null) {
			userId = UUID.randomUUID().toString();
			prefs.edit().putString("user_id", userId).commit();
		}
		callback.onSuccess(userId, "Player " + userId.substring(0, 4));
	}
}
