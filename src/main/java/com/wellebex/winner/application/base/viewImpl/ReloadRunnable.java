/*
 * Recomputes the owning view's sort title and passes the result to trackPage when run.
 */
package com.wellebex.winner.application.base.viewImpl;

class ReloadRunnable implements Runnable {
	private final AbstractBaseHListView owner;

	ReloadRunnable(AbstractBaseHListView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.trackPage(this.owner.updateSortTitle());
	}
}
