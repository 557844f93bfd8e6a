// Stand-in for the Swarm SDK.
package com.swarmconnect;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwarmLeaderboard {

	private static final Map<Integer, List<Integer>> scores = new HashMap<>();

	/**
	 * Only logs the scores here, showing no leaderboard screen.
	 */
	public static void submitScoreAndShowLeaderboard(int leaderboardId, int score) {
		scores.computeIfAbsent(leaderboardId, id -> new ArrayList<>()).add(score);
		Log.i("SwarmLeaderboard", leaderboardId + ": " + scores.get(leaderboardId));
	}
}
