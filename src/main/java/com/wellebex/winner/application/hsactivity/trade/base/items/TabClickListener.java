package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

/**
 * The chart and positions tabs: the chart tab shows the chart, the other the positions.
 */
class TabClickListener implements View.OnClickListener {
	final TradeFenshiChiCangView view;

	TabClickListener(TradeFenshiChiCangView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (v == this.view.fenshiTab) {
			this.view.showFenshiTab();
		} else {
			this.view.showChiCangTab();
		}
	}
}
