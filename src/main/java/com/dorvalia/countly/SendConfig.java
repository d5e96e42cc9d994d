/*
 * Normalized upload settings built by Countly.init. A null network policy becomes WHOLE_NETWORK
 * and intervals under 10 are raised to 10, e.g. 5 becomes 10 while 60 stays 60.
 */
package com.dorvalia.countly;

public class SendConfig {

	private NetworkPolicy networkPolicy;
	private int timeInterval;
	private NetworkPolicy lifePolicy;

	protected SendConfig() {

	}

	protected SendConfig(NetworkPolicy networkPolicy, int timeInterval,
			NetworkPolicy lifePolicy) {
		this.networkPolicy = networkPolicy == null ? NetworkPolicy.WHOLE_NETWORK
				: networkPolicy;
		this.timeInterval = timeInterval < 10 ? 10 : timeInterval;
		this.lifePolicy = lifePolicy;
	}

	public NetworkPolicy getNetworkPolicy() {
		return networkPolicy;
	}

	public int getTimeInterval() {
		return timeInterval;
	}

}
