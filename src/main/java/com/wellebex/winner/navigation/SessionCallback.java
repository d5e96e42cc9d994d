package com.wellebex.winner.navigation;

/**
 * Waits for the trade session: told when it is ready (logged in), when its accounts have loaded
 * and when the screen it waits for has set up. Each waiter takes the news it needs.
 */
public interface SessionCallback {

	default void onSessionReady() {
	}

	default void onLoaded() {
	}

	default void onInitDone() {
	}
}
