package com.dorvalia.countly;

public enum NetworkPolicy {
	/**
	 * wife only
	 */
	WIFE_ONLY,
	/**
	 * whole network
	 */
	WHOLE_NETWORK,
	WHOLE_LIFE,
	/**
	 * stop sending with destroy
	 */
	STOP_WITH_DESTROY;
}
