package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/** Shows the day's amplitude from the high and low that the last detail reply left on the view. */
class HKStockInfoDetailTask implements Runnable {
	final ColligateHKStockInfoView view;
	final StockInfo model;

	HKStockInfoDetailTask(ColligateHKStockInfoView view, StockInfo model) {
		this.view = view;
		this.model = model;
	}

	@Override
	public void run() {
		if (model == null) {
			return;
		}
		float preClose = model.getPreClosePrice();
		float high = view.highPrice;
		float low = view.lowPrice;
		// Amplitude: the day's range against the last close.
		if (preClose > 0 && high > 0) {
			view.amplitudeView.setText(StringUtils.formatPercent((high - low) * 100f / preClose));
		}
	}
}
