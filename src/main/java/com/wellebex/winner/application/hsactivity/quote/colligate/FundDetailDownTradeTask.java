/*
 * Writes one fund snapshot into the fund panel's text views; a null snapshot leaves them as they
 * were. Prices are coloured against the previous close, so the previous-close row is compared with
 * itself and gets the colour for equal values.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/** Shows a fund snapshot: prices against the last close, volumes and ratios. */
class FundDetailDownTradeTask implements Runnable {
	final ColligateFundDetailDownView view;
	final QuoteSnapshot trade;
	final StockInfo model;

	FundDetailDownTradeTask(ColligateFundDetailDownView view, QuoteSnapshot trade, StockInfo model) {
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
		price(view.openPriceView, trade.getOpenPrice(), preClose);
		price(view.highestPriceView, trade.getHighPrice(), preClose);
		price(view.lowestPriceView, trade.getLowPrice(), preClose);
		price(view.preCloseView, preClose, preClose);
		amount(view.volumeView, trade.getVolume());
		amount(view.currentAmountView, trade.getCurrentVolume());
		amount(view.turnoverView, trade.getTotalAmount());
		// volumeRateView and orderRateView are written without the null check that the helpers
		// make, so the layout must provide both.
		view.volumeRateView.setText(StringUtils.getDecimalFormat().format(trade.getVolumeRatio()));
		view.orderRateView.setText(StringUtils.formatPercent(trade.getOrderRatio()));
		amount(view.outerPlateView, trade.getOuterVolume());
		amount(view.traysView, trade.getInnerVolume());
	}

	/**
	 * A view missing from the layout is null and is skipped; otherwise the text is the price in
	 * the shared decimal format and the colour comes from comparing price with base.
	 */
	private static void price(TextView text, float price, float base) {
		if (text == null) {
			return;
		}
		text.setText(StringUtils.getDecimalFormat().format(price));
		text.setTextColor(QuoteColors.compareColor(price, base));
	}

	/**
	 * Truncates to a whole number and then formats with a unit at two decimals; for example,
	 * 1234.9 is formatted from "1234".
	 */
	private static void amount(TextView text, double value) {
		if (text != null) {
			text.setText(StringUtils.formatWithUnit(String.valueOf((long) value), 2));
		}
	}
}
