/*
 * Writes a futures detail reply's upper and lower limits, settlement and previous settlement into
 * the right panel, all coloured against the previous settlement. A null reply changes nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.winner.model.StockInfo;

/** Shows the daily limits and settlement prices of a futures detail reply. */
class FutureDetailRightDetailTask implements Runnable {
	final ColligateFutureDetailRightView view;
	final QuoteDetail detail;
	final StockInfo model;

	FutureDetailRightDetailTask(ColligateFutureDetailRightView view, QuoteDetail detail, StockInfo model) {
		this.view = view;
		this.detail = detail;
		this.model = model;
	}

	@Override
	public void run() {
		if (detail == null) {
			return;
		}
		float preSettle = detail.getPreSettlePrice();
		price(view.dailyLimitView, detail.getUpperLimit(), preSettle);
		price(view.limitDownView, detail.getLowerLimit(), preSettle);
		price(view.settlementView, detail.getSettlePrice(), preSettle);
		// The previous settlement is compared with itself, so it always gets the colour for equal
		// values.
		price(view.preSettlementView, preSettle, preSettle);
	}

	/**
	 * Null views are skipped, so a layout may leave out any of these rows.
	 */
	private static void price(TextView text, float price, float base) {
		if (text == null) {
			return;
		}
		text.setText(StringUtils.getDecimalFormat().format(price));
		text.setTextColor(QuoteColors.compareColor(price, base));
	}
}
