/*
 * Calls computeTotals on the stored position packet, then reads its total market value, formats it
 * with StringUtils.formatNumber, and writes it into the total market value view.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.winner.navigation.StringUtils;

class StockTotalRefreshRunnable implements Runnable {
	final MineAccountStockActivity activity;

	StockTotalRefreshRunnable(MineAccountStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stockData.computeTotals();
		String total = activity.stockData.getTotalMarketValue();
		activity.totalMarketValueView.setText(StringUtils.formatNumber(total));
	}
}
