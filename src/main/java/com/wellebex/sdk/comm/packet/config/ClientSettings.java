package com.wellebex.sdk.comm.packet.config;

import android.content.Context;

import com.wellebex.sdk.net.core.config.SdkConfig;

/**
 * The client's settings as the packets see them: the client type sent with quote requests and
 * the application context.
 */
public final class ClientSettings {
	/** The client type of this app: a phone. */
	public static final int CLIENT_TYPE_PHONE = 64;

	private static final ClientSettings INSTANCE = new ClientSettings();

	private ClientSettings() {
	}

	public static ClientSettings getInstance() {
		return INSTANCE;
	}

	public int getClientType() {
		return CLIENT_TYPE_PHONE;
	}

	/** The application context the settings are read in. */
	public Context getConfig() {
		return SdkConfig.getInstance().getContext();
	}
}
