package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * Shows the queried product's name on the UI thread.
 */
class ProductUiUpdater implements Runnable {
	final AbstractOtcTransActivity activity;

	ProductUiUpdater(AbstractOtcTransActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setProductName(activity.tradeName);
	}
}
