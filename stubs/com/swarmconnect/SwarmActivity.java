// Stand-in for the Swarm SDK (sign-in, leaderboards).
package com.swarmconnect;

import android.app.Activity;

public class SwarmActivity extends Activity {
}
