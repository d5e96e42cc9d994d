package com.wellebex.winner.application.hsactivity.quote.tick;

/** The tick list paged: asks for twenty trades from the page's start, forward or back. */
class TickActionListener implements TickListener {
	final ChengjiaomingxiActivity activity;

	TickActionListener(ChengjiaomingxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(short index) {
		activity.requestTicks(index, 20, 1);
	}

	@Override
	public void onPrevious(short index) {
		activity.requestTicks(index, 20, 0);
	}
}
