package com.wellebex.winner.application.hsactivity.quote.tick;

/** The turned tick list paged: asks again from the page's start. */
class TickScrollListener implements TickListener {
	final TurnChengjiaomingxiActivity activity;

	TickScrollListener(TurnChengjiaomingxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(short index) {
		activity.startIndex = index;
		activity.requestTickData();
	}

	@Override
	public void onPrevious(short index) {
		activity.startIndex = index;
		activity.requestTickData();
	}
}
