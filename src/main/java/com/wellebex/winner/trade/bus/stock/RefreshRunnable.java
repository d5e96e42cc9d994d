/*
 * Runnable posted by EntrustResponseHandler.onFinish that calls setProgressVisible(true) on the
 * handler's page.
 */
package com.wellebex.winner.trade.bus.stock;

class RefreshRunnable implements Runnable {	
	final EntrustResponseHandler owner;
	
	RefreshRunnable(EntrustResponseHandler handler) {
		this.owner = handler;
	}
	
	@Override
	public void run() {
		owner.page.setProgressVisible(true);
	}
};
