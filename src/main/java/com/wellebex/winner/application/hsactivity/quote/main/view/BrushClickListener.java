package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.winner.application.hsactivity.quote.kline.KlineDrawMode;

/**
 * The brush button: turns drawing on the K-line chart on or off; the button shows as pressed
 * while drawing.
 */
class BrushClickListener implements View.OnClickListener {
	final ColligateLandscapeChartView chartView;

	BrushClickListener(ColligateLandscapeChartView chartView) {
		this.chartView = chartView;
	}

	@Override
	public void onClick(View v) {
		chartView.shapeMode = !chartView.shapeMode;
		chartView.brushImageView.setSelected(chartView.shapeMode);
		if (chartView.klineView != null) {
			chartView.klineView.setDrawMode(chartView.shapeMode ? KlineDrawMode.SHAPE : KlineDrawMode.NORMAL);
		}
	}
}
