package com.wellebex.sdk.net.session.context;

import android.content.Context;

import com.wellebex.sdk.net.core.config.SdkConfig;

/**
 * Hands the SDK side the application's context, the one the app gave SdkConfig at start.
 */
public class AppContextHolder {
	private static final AppContextHolder INSTANCE = new AppContextHolder();

	private AppContextHolder() {
	}

	public static AppContextHolder getInstance() {
		return INSTANCE;
	}

	public Context getContext() {
		return SdkConfig.getInstance().getContext();
	}
}
