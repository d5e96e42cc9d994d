/*
 * Runnable that moves keyboard focus to the entrust view's code input.
 */
package com.wellebex.winner.trade.views;

class FocusRunnable implements Runnable {

	final HsTradeNormalEntrustView owner;

	FocusRunnable( HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	@Override
	public void run() {
		owner.codeInput.requestFocus();
	}
}
