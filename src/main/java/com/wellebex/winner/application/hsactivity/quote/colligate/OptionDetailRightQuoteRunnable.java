/*
 * Copies a QuoteSnapshot's turnover, volume and average price into a
 * ColligateOptionDetailRightView, whose other fields OptionDetailRightDetailRunnable fills from a
 * QuoteDetail.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.model.StockInfo;

/** Shows an option snapshot: turnover, volume and average price against the last settlement. */
class OptionDetailRightQuoteRunnable implements Runnable {
	final ColligateOptionDetailRightView view;
	final QuoteSnapshot snapshot;
	final StockInfo stockInfo;

	OptionDetailRightQuoteRunnable(ColligateOptionDetailRightView view, QuoteSnapshot snapshot, StockInfo stockInfo) {
		this.view = view;
		this.snapshot = snapshot;
		this.stockInfo = stockInfo;
	}

	@Override
	public void run() {
		if (snapshot == null) {
			return;
		}
		// The view's update counter goes up once for each non-null snapshot, before any field is
		// written.
		view.updateCount++;
		float preSettle = snapshot.getPreSettlePrice();
		amount(view.totalMoneyView, snapshot.getTotalAmount());
		amount(view.totalHandsView, snapshot.getVolume());
		// The average price is coloured against the previous settlement carried by this same
		// snapshot.
		price(view.averagePriceView, snapshot.getAveragePrice(), preSettle);
	}

	private static void price(TextView text, float price, float base) {
		if (text == null) {
			return;
		}
		text.setText(StringUtils.getDecimalFormat().format(price));
		text.setTextColor(QuoteColors.compareColor(price, base));
	}

	private static void amount(TextView text, double value) {
		if (text != null) {
			// The value is truncated to a whole number before formatting, e.g. 12345.9 becomes
			// "12345", which formatWithUnit then formats with 2 as its second argument.
			text.setText(StringUtils.formatWithUnit(String.valueOf((long) value), 2));
		}
	}
}
