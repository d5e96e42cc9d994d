/*
 * Clears the chosen overlap item, so later index replies in MainHandler stop reaching the chart,
 * and removes the drawn compare series.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

/** Takes the overlaid index off the intraday chart. */
class OverlapClickListener implements View.OnClickListener {
	final FenshiMainView view;

	OverlapClickListener(FenshiMainView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.currentItem = null;
		if (view.fenshiView != null) {
			view.fenshiView.setCompareSeries(null);
		}
	}
}
