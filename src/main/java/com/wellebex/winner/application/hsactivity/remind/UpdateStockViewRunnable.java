/*
 * Copies currentStock into the header views and must run on the UI thread, which refreshStockView
 * arranges. One color, from comparing the new price with the previous close, is applied to the
 * price, percent and change texts.
 */
package com.wellebex.winner.application.hsactivity.remind;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.winner.navigation.QuoteColors;

/**
 * 刷新股票信息视图
 * 
 */
class UpdateStockViewRunnable implements Runnable {

	final StockRemindActivity activity;

	UpdateStockViewRunnable(StockRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.stockNameText.setText(this.activity.currentStock.getStockName());
		this.activity.stockCodeText.setText(this.activity.currentStock.getStockCode());

		int color = QuoteColors.compareColor(
				this.activity.currentStock.getNewPrice(),
				this.activity.currentStock.getPrevClosePrice());
		this.activity.newPriceText
				.setText(this.activity.currentStock.getNewPriceString());
		this.activity.newPriceText.setTextColor(color);
		this.activity.risePercentText.setText(this.activity.currentStock
				.getRisePercentString());
		this.activity.risePercentText.setTextColor(color);
		// Limits are divided by priceUnit and formatted for this stock, so 12340 becomes 12.34
		// before formatting; 0 or less shows --.
		this.activity.upLimitText
				.setText(this.activity.upLimitPrice > 0 ? NumberFormats
						.getFormat(this.activity.currentStock.getStockItem())
						.format(this.activity.upLimitPrice
								/ this.activity.priceUnit) : "--");
		this.activity.downLimitText
				.setText(this.activity.downLimitPrice > 0 ? NumberFormats
						.getFormat(this.activity.currentStock.getStockItem())
						.format(this.activity.downLimitPrice
								/ this.activity.priceUnit) : "--");
		this.activity.riseNumText.setText(this.activity.currentStock
				.getRiseValueString());
		this.activity.riseNumText.setTextColor(color);
	}
}
