/*
 * Fills the colligate view's base-data rows from values the view already holds and from the
 * stock's prices. It reads fields directly from ColligateStockInfoView, so those fields must be
 * set before it runs. Bond codes get the bond layout and other codes get the stock layout.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/**
 * Shows the base data that {@link ColligateStockInfoView#updateQuote(StockInfo,
 * com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote)} kept: ratios and market values at the
 * stock's price, shares and per-share figures; bonds show their own parameters instead.
 */
class BasicDataTask implements Runnable {
	final ColligateStockInfoView view;
	final StockInfo stockInfo;

	BasicDataTask(ColligateStockInfoView view, StockInfo stockInfo) {
		this.view = view;
		this.stockInfo = stockInfo;
	}

	@Override
	public void run() {
		boolean bond = StringUtils.isBond(stockInfo.getCodeInfo());
		view.bondParameterLayout.setVisibility(bond ? View.VISIBLE : View.GONE);
		view.stockParameterLayout.setVisibility(bond ? View.GONE : View.VISIBLE);
		// The price is the first of these that is above zero: the stock's new price, then the
		// view's lastPrice, then the previous close. If all of them are zero, the ratios and
		// market values come out as zero.
		float price = stockInfo.getNewPrice() > 0 ? stockInfo.getNewPrice() : view.lastPrice;
		if (price <= 0) {
			price = stockInfo.getPreClosePrice();
		}
		float eps = view.earningsPerShare;
		float bps = view.bookValuePerShare;
		// A zero per-share value shows "--" instead of dividing by zero; for example, price 12 and
		// eps 0.5 give a P/E of 24.
		view.peRatioText.setText(eps != 0 ? view.priceFormat.format(price / eps) : "--");
		view.pbRatioText.setText(bps != 0 ? view.priceFormat.format(price / bps) : "--");
		view.liuTongText.setText(withUnit(view.circulatingVolume));
		view.totalShareText.setText(withUnit(view.totalVolume));
		view.totalMarketValueText.setText(withUnit(view.totalVolume * price));
		view.circulatingMarketValueText.setText(withUnit(view.circulatingVolume * price));
		view.earningsText.setText(view.priceFormat.format(eps));
		view.netAssetText.setText(view.priceFormat.format(bond ? view.bookValue : bps));
	}

	/**
	 * Casting to long drops any fraction before formatting with a unit at two decimals.
	 */
	private static String withUnit(double value) {
		return StringUtils.formatWithUnit(String.valueOf((long) value), 2);
	}
}
