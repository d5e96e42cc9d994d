/*
 * Writes a futures detail reply's upper and lower limit prices into the panel under the chart,
 * each coloured against the previous settlement price. A null reply changes nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.winner.model.StockInfo;

/** Shows the daily limits of a futures detail reply. */
class FutureDetailDownDetailTask implements Runnable {
	final ColligateFutureDetailDownView view;
	final QuoteDetail detail;
	final StockInfo model;

	FutureDetailDownDetailTask(ColligateFutureDetailDownView view, QuoteDetail detail, StockInfo model) {
		this.view = view;
		this.detail = detail;
		this.model = model;
	}

	@Override
	public void run() {
		if (detail == null) {
			return;
		}
		price(view.dailyLimitView, detail.getUpperLimit(), detail.getPreSettlePrice());
		price(view.limitDownView, detail.getLowerLimit(), detail.getPreSettlePrice());
	}

	/**
	 * Skips a view that is absent from the layout; otherwise it shows the price and colours it by
	 * comparing it with base.
	 */
	private static void price(TextView text, float price, float base) {
		if (text == null) {
			return;
		}
		text.setText(StringUtils.getDecimalFormat().format(price));
		text.setTextColor(QuoteColors.compareColor(price, base));
	}
}
