/*
 * Keeps the application context and the package's version name and code in static fields that init
 * fills and the getters return; before init they are null, "" and 0.
 */
package com.wellebex.winner.navigation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * What the app knows about where it runs, set once by AppCore.init: its context, package and
 * version.
 */
public class AppEnvironment {

	private static Context context;
	private static String versionName = "";
	private static int versionCode;

	public static void init(Context appContext) {
		context = appContext;
		try {
			PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			// A missing version name is kept as "", so getVersionName never returns null; if the
			// package lookup fails, only a warning is logged and the name and code keep their
			// earlier values.
			versionName = info.versionName == null ? "" : info.versionName;
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			AppLog.warn("no package info: " + e.getMessage());
		}
	}

	public static Context getContext() {
		return context;
	}

	public static String getVersionName() {
		return versionName;
	}

	public static int getVersionCode() {
		return versionCode;
	}
}
