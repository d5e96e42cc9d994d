/*
 * Sets the owning view's list back to page 0; QueryResultHandler posts it after a reply to the
 * current request.
 */
package com.wellebex.winner.application.base.viewImpl;

class ResetPageRunnable implements Runnable {
	private final QueryResultHandler owner;

	ResetPageRunnable(QueryResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.listView.setCurrentPage(0);
	}
}
