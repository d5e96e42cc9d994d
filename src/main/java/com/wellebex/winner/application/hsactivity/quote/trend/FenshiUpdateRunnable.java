package com.wellebex.winner.application.hsactivity.quote.trend;

/** Redraws the intraday chart after its series changed. */
class FenshiUpdateRunnable implements Runnable {
	final FenshiView view;

	FenshiUpdateRunnable(FenshiView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.invalidate();
	}
}
