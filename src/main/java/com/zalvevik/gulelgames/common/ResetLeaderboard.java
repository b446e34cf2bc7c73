package com.zalvevik.gulelgames.common;

import com.zalvevik.gulelgames.SampleGame;
import com.zalvevik.server.ScoreServer;

/**
 * Tells the scoreboard server that the signed-in player is back.
 */
public class ResetLeaderboard {

	/** Posts off the UI thread; does nothing while no player is signed in. */
	public void postAccess() {
		final String fbid = SampleGame.fbid;
		if (fbid.equals(""))
			return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				ScoreServer.postAccess(fbid);
			}
		}).start();
	}
}
