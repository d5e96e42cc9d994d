/*
 * Writes four prices of a QuoteDetail into a ColligateOptionDetailRightView, each coloured by how
 * it compares with the previous settlement price.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.winner.model.StockInfo;

/** Shows an option detail: the daily limits and the settlement prices. */
class OptionDetailRightDetailRunnable implements Runnable {
	final ColligateOptionDetailRightView view;
	final QuoteDetail detail;
	final StockInfo stockInfo;

	OptionDetailRightDetailRunnable(ColligateOptionDetailRightView view, QuoteDetail detail, StockInfo stockInfo) {
		this.view = view;
		this.detail = detail;
		this.stockInfo = stockInfo;
	}

	@Override
	public void run() {
		if (detail == null) {
			return;
		}
		// Every price, the previous settlement itself included, is compared with the previous
		// settlement, so the last call compares it with itself and gets whatever colour
		// compareColor gives for equal prices.
		float preSettle = detail.getPreSettlePrice();
		price(view.dailyLimitView, detail.getUpperLimit(), preSettle);
		price(view.limitDownView, detail.getLowerLimit(), preSettle);
		price(view.settlementView, detail.getSettlePrice(), preSettle);
		price(view.prevSettlementView, preSettle, preSettle);
	}

	private static void price(TextView text, float price, float base) {
		// A missing text view is skipped, so the other prices still show.
		if (text == null) {
			return;
		}
		text.setText(StringUtils.getDecimalFormat().format(price));
		text.setTextColor(QuoteColors.compareColor(price, base));
	}
}
