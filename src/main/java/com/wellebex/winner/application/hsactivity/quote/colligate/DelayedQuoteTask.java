package com.wellebex.winner.application.hsactivity.quote.colligate;

/** The first quote request, 200 ms after the screen came up: from then on requests go at once. */
class DelayedQuoteTask implements Runnable {
	final ColligateActivity activity;

	DelayedQuoteTask(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.delayFirstRequest = false;
		activity.requestQuote();
	}
}
