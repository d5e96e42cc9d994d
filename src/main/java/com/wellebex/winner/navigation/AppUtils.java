package com.wellebex.winner.navigation;

import android.content.Context;

import com.wellebex.winner.application.base.AppCore;

/**
 * Whether the process came back without the app having started: the system restored a screen
 * after killing the process, so the app core was never set up and the app must start again.
 */
public class AppUtils {

	public static boolean isRestartNeeded(Context context) {
		return AppCore.getInstance().getContext() == null || AppCore.getInstance().getConfigManager() == null;
	}
}
