// Stand-in for the Swarm SDK.
package com.swarmconnect;

import android.app.Activity;

public class SwarmActivity extends Activity {
}
