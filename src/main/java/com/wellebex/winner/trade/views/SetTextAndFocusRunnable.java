/*
 * Passes received price text to the owner's onPriceReceived, then moves focus to the amount input.
 */
package com.wellebex.winner.trade.views;

class SetTextAndFocusRunnable implements Runnable {
	final HsTradeNormalEntrustView owner;
	final String text;

	SetTextAndFocusRunnable(HsTradeNormalEntrustView o, String s) {
		this.owner = o;
		this.text = s;
	}

	@Override
	public void run() {
		this.owner.onPriceReceived(this.text);
		this.owner.amountInput.requestFocus();
	}
}
