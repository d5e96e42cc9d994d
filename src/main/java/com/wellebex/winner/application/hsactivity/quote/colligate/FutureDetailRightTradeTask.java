/*
 * Writes one futures snapshot into the right panel. Volume and open-interest figures appear as
 * whole numbers with units, the order ratio as a percentage, and the settlement pair coloured
 * against the previous settlement. A null snapshot leaves the panel as it was.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/** Shows a futures snapshot in the right panel: volumes, order ratio, outer and inner volume, open interest. */
class FutureDetailRightTradeTask implements Runnable {
	final ColligateFutureDetailRightView view;
	final QuoteSnapshot trade;
	final StockInfo model;

	FutureDetailRightTradeTask(ColligateFutureDetailRightView view, QuoteSnapshot trade, StockInfo model) {
		this.view = view;
		this.trade = trade;
		this.model = model;
	}

	@Override
	public void run() {
		if (trade == null) {
			return;
		}
		amount(view.totalVolumeView, trade.getVolume());
		amount(view.currentVolumeView, trade.getCurrentVolume());
		// orderRateView has no null check, unlike the rows that go through the helpers, so this
		// layout must include it.
		view.orderRateView.setText(StringUtils.formatPercent(trade.getOrderRatio()));
		amount(view.outerPlateView, trade.getOuterVolume());
		amount(view.traysView, trade.getInnerVolume());
		amount(view.totalPositionView, trade.getPosition());
		amount(view.dailyIncreaseView, trade.getPositionChange());
		float preSettle = trade.getPreSettlePrice();
		price(view.settlementView, trade.getSettlePrice(), preSettle);
		price(view.preSettlementView, preSettle, preSettle);
	}

	private static void price(TextView text, float price, float base) {
		if (text == null) {
			return;
		}
		text.setText(StringUtils.getDecimalFormat().format(price));
		text.setTextColor(QuoteColors.compareColor(price, base));
	}

	/**
	 * The cast to long drops any fraction before formatting with a unit at two decimals.
	 */
	private static void amount(TextView text, double value) {
		if (text != null) {
			text.setText(StringUtils.formatWithUnit(String.valueOf((long) value), 2));
		}
	}
}
