package com.wellebex.winner.application.hsactivity.quote.main.view;

/** Scrolls the indicator tabs so that the tab chosen last time is in sight. */
class DelayedIndicatorSelect implements Runnable {
	final ColligateLandscapeChartView chartView;
	final int index;

	DelayedIndicatorSelect(ColligateLandscapeChartView chartView, int index) {
		this.chartView = chartView;
		this.index = index;
	}

	@Override
	public void run() {
		if (index < chartView.tabLayout.getChildCount()) {
			chartView.tabScrollView.smoothScrollTo(0, chartView.tabLayout.getChildAt(index).getTop());
		}
	}
}
