package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Shows the Hong Kong to Shenzhen quota on the UI thread: the remaining balance (the packed bid) and the daily
 * limit (the packed ask).
 */
class HkToSzBalanceUpdater implements Runnable {
	final HKSzBalanceView view;
	final String ask;
	final String bid;

	HkToSzBalanceUpdater(HKSzBalanceView view, String ask, String bid) {
		this.view = view;
		this.ask = ask;
		this.bid = bid;
	}

	@Override
	public void run() {
		if (view.gangBalance != null) {
			view.gangBalance.setText(bid);
		}
		if (view.gangLimit != null) {
			view.gangLimit.setText(ask);
		}
	}
}
