package com.zalvevik.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's scoreboard server (not served here): it keeps, in this process, each
 * player's name, best scores by game and last access.
 */
public class ScoreServer {
	public static class Entry {
		public final String fbid, name, game;
		public final long score;

		Entry(String fbid, String name, String game, long score) {
			this.fbid = fbid;
			this.name = name;
			this.game = game;
			this.score = score;
		}
	}

	private static final Map<String, Entry> scores = new LinkedHashMap<String, Entry>();
	private static final Map<String, Long> accesses = new LinkedHashMap<String, Long>();

	public static synchronized void postScore(String fbid, String name, String game, long score) {
		scores.put(fbid + "/" + game, new Entry(fbid, name, game, score));
	}

	public static synchronized void postAccess(String fbid) {
		accesses.put(fbid, System.currentTimeMillis());
	}

	public static synchronized Long lastAccess(String fbid) {
		return accesses.get(fbid);
	}

	/** Every score held, highest first. */
	public static synchronized List<Entry> getScores() {
		List<Entry> all = new ArrayList<Entry>(scores.values());
		all.sort((a, b) -> Long.compare(b.score, a.score));
		return all;
	}
}
