// Stand-in for the Swarm SDK (sign-in, leaderboards).
package com.swarmconnect;

public class SwarmActiveUser {
}
