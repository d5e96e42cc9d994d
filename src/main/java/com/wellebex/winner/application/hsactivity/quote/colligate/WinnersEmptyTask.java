package com.wellebex.winner.application.hsactivity.quote.colligate;

/** Puts the empty view in the content frame when the winners list has no data. */
class WinnersEmptyTask implements Runnable {
	final ColligateStockInfoView view;

	WinnersEmptyTask(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.moreContentFrame.removeAllViews();
		view.moreContentFrame.addView(view.emptyView);
	}
}
