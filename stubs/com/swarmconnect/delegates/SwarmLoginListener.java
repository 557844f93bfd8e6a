// Stand-in for the Swarm SDK.
package com.swarmconnect.delegates;

import com.swarmconnect.SwarmActiveUser;

public interface SwarmLoginListener {

	void userLoggedOut();

	void userLoggedIn(SwarmActiveUser user);

	void loginStarted();

	void loginCanceled();
}
