package com.wellebex.sdk.protocol.packet.config;

import android.content.Context;

/**
 * The application context the protocol settings are read in.
 */
public class ProtocolConfig {
	private static final ProtocolConfig INSTANCE = new ProtocolConfig();
	private Context context;

	public static ProtocolConfig getInstance() {
		return INSTANCE;
	}

	public void setContext(Context context) {
		this.context = context == null ? null : context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}
}
