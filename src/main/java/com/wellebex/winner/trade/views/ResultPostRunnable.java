/*
 * Reads the parent handler's result when run, not when created, and passes it to
 * dispatchQueryResult.
 */
package com.wellebex.winner.trade.views;

class ResultPostRunnable implements Runnable {
	final EntrustResultHandler parent;

	ResultPostRunnable(EntrustResultHandler r) {
		this.parent = r;
	}

	@Override
	public void run() {
		this.parent.owner.dispatchQueryResult(this.parent.result);
	}
}
