package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Shows the Shenzhen to Hong Kong quota on the UI thread: the remaining balance (the packed bid) and the daily
 * limit (the packed ask).
 */
class SzToHkBalanceUpdater implements Runnable {
	final HKSzBalanceView view;
	final String ask;
	final String bid;

	SzToHkBalanceUpdater(HKSzBalanceView view, String ask, String bid) {
		this.view = view;
		this.ask = ask;
		this.bid = bid;
	}

	@Override
	public void run() {
		if (view.hugBalance != null) {
			view.hugBalance.setText(bid);
		}
		if (view.hugLimit != null) {
			view.hugLimit.setText(ask);
		}
	}
}
