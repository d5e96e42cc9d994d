package com.wellebex.winner.application.hsactivity.base.callback;

/**
 * Told when a paged view has loaded another page.
 */
public interface ActivityCallback {
	void onPageChanged(int page);
}
