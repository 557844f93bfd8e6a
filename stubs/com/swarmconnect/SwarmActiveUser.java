// Stand-in for the Swarm SDK.
package com.swarmconnect;

public class SwarmActiveUser {
}
