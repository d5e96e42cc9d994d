package com.wellebex.winner.application.base.viewImpl;

/**
 * Puts the one-page stock list back at its first row once the page is built.
 */
class ScrollRunnable implements Runnable {
	final AbstractSinglePageHListView owner;

	ScrollRunnable(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.hListView.scrollTo(0);
	}
}
