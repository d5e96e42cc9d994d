/*
 * Writes one futures snapshot into the panel under the chart. Every price is coloured against the
 * previous settlement rather than a previous close, and so is the change. The previous-settlement
 * row therefore gets the colour for equal values. A null snapshot leaves the views unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

/** Shows a futures snapshot under the chart: prices against the last settlement, volume, turnover, change and open interest. */
class FutureDetailDownTradeTask implements Runnable {
	final ColligateFutureDetailDownView view;
	final QuoteSnapshot trade;
	final StockInfo model;

	FutureDetailDownTradeTask(ColligateFutureDetailDownView view, QuoteSnapshot trade, StockInfo model) {
		this.view = view;
		this.trade = trade;
		this.model = model;
	}

	@Override
	public void run() {
		if (trade == null) {
			return;
		}
		float preSettle = trade.getPreSettlePrice();
		float newPrice = trade.getNewPrice();
		price(view.openPriceView, trade.getOpenPrice(), preSettle);
		price(view.highestPriceView, trade.getHighPrice(), preSettle);
		price(view.lowestPriceView, trade.getLowPrice(), preSettle);
		price(view.preSettlementView, preSettle, preSettle);
		price(view.averagePriceView, trade.getAveragePrice(), preSettle);
		amount(view.volumeView, trade.getVolume());
		amount(view.turnoverView, trade.getTotalAmount());
		// The change text and its colour both use the pair of new price and previous settlement.
		// changeView and volumeRateView are written without the helpers' null check, so this
		// layout must supply both.
		view.changeView.setText(StringUtils.formatPercentOfPrice(newPrice, preSettle));
		view.changeView.setTextColor(QuoteColors.compareColor(newPrice, preSettle));
		amount(view.positionView, trade.getPosition());
		amount(view.increaseHoldingView, trade.getPositionChange());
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
	 * The cast to long drops any fraction before the unit format with two decimals; for example, a
	 * volume of 5000.7 is formatted from "5000".
	 */
	private static void amount(TextView text, double value) {
		if (text != null) {
			text.setText(StringUtils.formatWithUnit(String.valueOf((long) value), 2));
		}
	}
}
