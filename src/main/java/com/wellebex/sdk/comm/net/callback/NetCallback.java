package com.wellebex.sdk.comm.net.callback;

import com.wellebex.sdk.core.net.model.SiteInfo;

/**
 * Receives the result of testing one site: its latency in milliseconds and whether the connection
 * failed. Testers call {@link #onSiteTested}; a listener overrides either method.
 */
public interface NetCallback {
	default void onSiteTested(SiteInfo site, long time, boolean connectFail) {
		onResult(site, time, connectFail);
	}

	default void onResult(SiteInfo site, long time, boolean connectFail) {
	}
}
