// Stand-in for the Swarm SDK.
package com.swarmconnect;

import android.app.Activity;

import com.swarmconnect.delegates.SwarmLoginListener;

public class Swarm {

	private static SwarmActiveUser user;

	public static boolean isLoggedIn() {
		return user != null;
	}

	/**
	 * Logs in at once here, ignoring appId and appKey.
	 */
	public static void init(Activity activity, int appId, String appKey) {
		for (SwarmLoginListener listener : SwarmLoginManager.listeners) {
			listener.loginStarted();
		}

		user = new SwarmActiveUser();
		for (SwarmLoginListener listener : SwarmLoginManager.listeners) {
			listener.userLoggedIn(user);
		}
	}
}
