/*
 * Shows the score server's entries as a scrolling text list, putting "> " before each entry whose
 * fbid equals the one stored in the "settings" preferences. With no stored fbid it shows a login
 * prompt instead and does not ask the server.
 */
package com.zalvevik.gulelgames;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalvevik.gulelgames.common.MySharedPreferences;
import com.zalvevik.server.ScoreServer;

/**
 * The Facebook scoreboard (action com.zalvevik.gulelgames.SCOREBOARD): the scores the server
 * holds, the player's own marked by the stored fbid.
 */
public class ScoreboardActivity extends Activity {
	/**
	 * Package-private so tests in this package can read the shown text.
	 */
	TextView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new TextView(this);
		list.setTextSize(20);
		list.setPadding(20, 20, 20, 20);
		String fbid = new MySharedPreferences(this).getString("fbid", "");
		// The empty default means no player has logged in yet.
		if (fbid.equals("")) {
			list.setText("Log in with Facebook first to see the scoreboard.");
		} else {
			StringBuilder text = new StringBuilder("Scoreboard\n\n");
			// Rows of other players get three spaces instead of "> " so the names line up.
			for (ScoreServer.Entry entry : ScoreServer.getScores())
				text.append(entry.fbid.equals(fbid) ? "> " : "   ").append(entry.name).append("   ")
						.append(entry.game).append("   ").append(entry.score).append('\n');
			list.setText(text);
		}
		// Wrapped in a ScrollView so a list taller than the screen can still be read.
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}
}
