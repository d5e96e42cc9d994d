/*
 * Writes a detail reply's upper and lower limits into the connect-stock panel, coloured against
 * the stock's previous close. It also writes the amplitude, taken from the high and low the view
 * already holds. A null reply or a null stock changes nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/** Shows a Shanghai-HK connect stock's detail: its limits and the day's amplitude. */
class HKSHStockInfoDetailTask implements Runnable {
	final ColligateHKSHStockInfoView view;
	final QuoteDetail detail;
	final StockInfo model;

	HKSHStockInfoDetailTask(ColligateHKSHStockInfoView view, QuoteDetail detail, StockInfo model) {
		this.view = view;
		this.detail = detail;
		this.model = model;
	}

	@Override
	public void run() {
		if (detail == null || model == null) {
			return;
		}
		float preClose = model.getPreClosePrice();
		float high = view.highPrice;
		float low = view.lowPrice;
		// Amplitude: the day's range against the last close.
		if (preClose > 0 && high > 0) {
			// Written only when the close and the high are positive, otherwise the old text stays;
			// for example, high 11, low 10 and close 10 give (1 * 100) / 10 = 10, which is then
			// formatted as a percent.
			view.amplitudeView.setText(StringUtils.formatPercent((high - low) * 100f / preClose));
		}
		price(view.dailyLimitView, detail.getUpperLimit(), preClose);
		price(view.limitDownView, detail.getLowerLimit(), preClose);
	}

	private static void price(TextView text, float price, float base) {
		if (text == null) {
			return;
		}
		text.setText(StringUtils.getDecimalFormat().format(price));
		text.setTextColor(QuoteColors.compareColor(price, base));
	}
}
