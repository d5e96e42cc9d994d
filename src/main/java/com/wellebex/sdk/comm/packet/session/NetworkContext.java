/*
 * Keeps one eagerly created instance that returns the application context by asking SdkConfig on
 * each call, so it always gives the context SdkConfig holds at that moment.
 */
package com.wellebex.sdk.comm.packet.session;

import android.content.Context;

import com.wellebex.sdk.net.core.config.SdkConfig;

/**
 * The application context of the network session.
 */
public final class NetworkContext {
	private static final NetworkContext INSTANCE = new NetworkContext();

	private NetworkContext() {
	}

	public static NetworkContext getInstance() {
		return INSTANCE;
	}

	public Context getContext() {
		return SdkConfig.getInstance().getContext();
	}
}
