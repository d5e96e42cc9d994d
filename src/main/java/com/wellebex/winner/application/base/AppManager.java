package com.wellebex.winner.application.base;

/**
 * Another name of the app core, kept for the callers that reach it as AppManager.
 */
public class AppManager {

	public static AppCore getInstance() {
		return AppCore.getInstance();
	}
}
