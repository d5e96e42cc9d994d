/*
 * Writes the given text into the entrust view's price input when run.
 */
package com.wellebex.winner.trade.views;

class SetTextRunnable implements Runnable {
	final HsTradeNormalEntrustView owner;
	final String text;

	SetTextRunnable(HsTradeNormalEntrustView o, String s) {
		this.owner = o;
		this.text = s;
	}

	@Override
	public void run() {
		this.owner.priceInput.setText(this.text);
	}
}
