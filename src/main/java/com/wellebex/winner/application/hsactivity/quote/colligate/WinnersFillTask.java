package com.wellebex.winner.application.hsactivity.quote.colligate;

/** Shows the winners page filled from the reply just parsed, on the UI thread. */
class WinnersFillTask implements Runnable {
	final ColligateStockInfoView view;

	WinnersFillTask(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.moreContentFrame.removeAllViews();
		view.moreContentFrame.addView(view.winnersListView);
		view.fillWinnersData();
	}
}
