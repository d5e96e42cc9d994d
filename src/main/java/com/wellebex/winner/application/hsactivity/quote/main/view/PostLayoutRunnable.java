package com.wellebex.winner.application.hsactivity.quote.main.view;

/** After a new intraday series: the intraday layout is shown in the period tabs, redrawn. */
class PostLayoutRunnable implements Runnable {
	final ColligateLandscapeChartView chartView;

	PostLayoutRunnable(ColligateLandscapeChartView chartView) {
		this.chartView = chartView;
	}

	@Override
	public void run() {
		chartView.periodTabView.setContentView(chartView.fenshiLayoutView);
		chartView.fenshiLayoutView.invalidate();
	}
}
