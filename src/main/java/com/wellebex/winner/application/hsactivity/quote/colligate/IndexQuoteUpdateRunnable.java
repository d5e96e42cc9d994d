/*
 * Writes one index snapshot into the index panel under the chart; a null snapshot changes nothing.
 * The prices and the change rate are coloured against the previous close, and the rise, fall and
 * flat counts are written as plain integers.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

/** Shows an index snapshot: prices against the last close, volume, turnover, change, amplitude and the rising / falling / flat counts. */
class IndexQuoteUpdateRunnable implements Runnable {
	final ColligateIndexDetailDownView view;
	final QuoteSnapshot snapshot;
	final StockInfo stockInfo;

	IndexQuoteUpdateRunnable(ColligateIndexDetailDownView view, QuoteSnapshot snapshot, StockInfo stockInfo) {
		this.view = view;
		this.snapshot = snapshot;
		this.stockInfo = stockInfo;
	}

	@Override
	public void run() {
		if (snapshot == null) {
			return;
		}
		float preClose = snapshot.getPrevClosePrice();
		float high = snapshot.getHighPrice();
		float low = snapshot.getLowPrice();
		float newPrice = snapshot.getNewPrice();
		price(view.openPriceView, snapshot.getOpenPrice(), preClose);
		price(view.highestPriceView, high, preClose);
		price(view.lowestPriceView, low, preClose);
		price(view.preCloseView, preClose, preClose);
		amount(view.volumeView, snapshot.getVolume());
		amount(view.turnoverView, snapshot.getTotalAmount());
		view.changeRateView.setText(StringUtils.formatPercentOfPrice(newPrice, preClose));
		view.changeRateView.setTextColor(QuoteColors.compareColor(newPrice, preClose));
		// The amplitude needs a positive close and otherwise keeps its old text; for example, high
		// 3300, low 3234 and close 3300 give (66 * 100) / 3300 = 2.
		if (preClose > 0) {
			view.amplitudeView.setText(StringUtils.formatPercent((high - low) * 100f / preClose));
		}
		// The count views, changeRateView and amplitudeView have no null check, so the layout must
		// provide all of them.
		view.riseCountView.setText(String.valueOf(snapshot.getRiseCount()));
		view.fallCountView.setText(String.valueOf(snapshot.getFallCount()));
		view.openInterestView.setText(String.valueOf(snapshot.getFlatCount()));
	}

	private static void price(TextView text, float price, float base) {
		if (text == null) {
			return;
		}
		text.setText(StringUtils.getDecimalFormat().format(price));
		text.setTextColor(QuoteColors.compareColor(price, base));
	}

	/**
	 * Truncates to whole units before the two-decimal unit format.
	 */
	private static void amount(TextView text, double value) {
		if (text != null) {
			text.setText(StringUtils.formatWithUnit(String.valueOf((long) value), 2));
		}
	}
}
