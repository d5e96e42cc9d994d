package com.wellebex.winner.application.hsactivity.home.components;

/**
 * A home block that reloads its data when the home screen is pulled to refresh.
 */
public interface HomeComponentListener {
	void refresh();
}
