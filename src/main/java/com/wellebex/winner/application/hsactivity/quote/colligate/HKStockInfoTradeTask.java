/*
 * Writes one snapshot into the Hong Kong stock panel; a null snapshot changes nothing. Only the
 * limit prices are coloured, against the snapshot's previous close, while ratios and volumes keep
 * their colour.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/** Shows a Hong Kong stock's snapshot: order ratio and difference, volumes, limits and the outer / inner volume. */
class HKStockInfoTradeTask implements Runnable {
	final ColligateHKStockInfoView view;
	final QuoteSnapshot trade;
	final StockInfo model;

	HKStockInfoTradeTask(ColligateHKStockInfoView view, QuoteSnapshot trade, StockInfo model) {
		this.view = view;
		this.trade = trade;
		this.model = model;
	}

	@Override
	public void run() {
		if (trade == null) {
			return;
		}
		float preClose = trade.getPrevClosePrice();
		// orderRateView and volumeRateView are written without a null check, so the layout must
		// provide both; the other rows go through helpers that skip absent views.
		view.orderRateView.setText(StringUtils.formatPercent(trade.getOrderRatio()));
		amount(view.diffView, trade.getOrderDiff());
		amount(view.currentAmountView, trade.getCurrentVolume());
		price(view.dailyLimitView, trade.getUpperLimit(), preClose);
		price(view.limitDownView, trade.getLowerLimit(), preClose);
		amount(view.outerPlateView, trade.getOuterVolume());
		amount(view.traysView, trade.getInnerVolume());
		view.volumeRateView.setText(StringUtils.getDecimalFormat().format(trade.getVolumeRatio()));
	}

	private static void price(TextView text, float price, float base) {
		if (text == null) {
			return;
		}
		text.setText(StringUtils.getDecimalFormat().format(price));
		text.setTextColor(QuoteColors.compareColor(price, base));
	}

	/**
	 * Truncates to whole units, so the order difference and the volumes lose any fraction before
	 * the two-decimal unit format.
	 */
	private static void amount(TextView text, double value) {
		if (text != null) {
			text.setText(StringUtils.formatWithUnit(String.valueOf((long) value), 2));
		}
	}
}
