package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/** The arrows beside the indicator tabs: scroll the tabs up or down by one tab. */
class MoveButtonListener implements View.OnClickListener {
	final ColligateLandscapeChartView chartView;

	MoveButtonListener(ColligateLandscapeChartView chartView) {
		this.chartView = chartView;
	}

	@Override
	public void onClick(View v) {
		int step = chartView.tabLayout.getChildCount() > 0 ? chartView.tabLayout.getChildAt(0).getHeight() : 0;
		chartView.tabScrollView.smoothScrollBy(0, v.getId() == R.id.up_move_btn ? -step : step);
	}
}
