package com.wellebex.sdk.net.session.context;

import android.content.Context;

import com.wellebex.winner.application.base.AppCore;

/**
 * Hands the SDK side the application's context, the one AppCore was started with.
 */
public class AppContextHolder {
	private static final AppContextHolder INSTANCE = new AppContextHolder();

	private AppContextHolder() {
	}

	public static AppContextHolder getInstance() {
		return INSTANCE;
	}

	public Context getContext() {
		return AppCore.getInstance().getContext();
	}
}
