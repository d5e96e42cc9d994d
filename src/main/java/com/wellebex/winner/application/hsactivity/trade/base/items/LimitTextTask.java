package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * Shows the upper and lower limit prices on the five-level view, on the view's thread.
 */
class LimitTextTask implements Runnable {
	final FivePriceInfoView view;
	final String upper;
	final String lower;

	LimitTextTask(FivePriceInfoView view, String upper, String lower) {
		this.view = view;
		this.upper = upper;
		this.lower = lower;
	}

	@Override
	public void run() {
		this.view.upperPriceTv.setText(this.upper);
		this.view.lowerPriceTv.setText(this.lower);
	}
}
