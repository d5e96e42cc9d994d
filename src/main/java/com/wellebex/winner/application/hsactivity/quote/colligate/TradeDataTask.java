/*
 * Built with a snapshot and run later, it writes the snapshot's prices, volumes and ratios into
 * ColligateStockInfoView's base data text views; open, high and low go through setPrice for
 * colour, the rest are written as plain text.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

/**
 * Shows a snapshot on the base data page: prices coloured against the
 * last close, volumes and the turnover rate against the circulating shares.
 */
class TradeDataTask implements Runnable {
	final ColligateStockInfoView view;
	final QuoteSnapshot quote;
	final StockInfo stockInfo;

	TradeDataTask(ColligateStockInfoView view, QuoteSnapshot quote, StockInfo stockInfo) {
		this.view = view;
		this.quote = quote;
		this.stockInfo = stockInfo;
	}

	@Override
	public void run() {
		if (quote == null) {
			return;
		}
		// Open, high and low are coloured against this close, while the close itself is shown
		// uncoloured.
		float preClose = quote.getPrevClosePrice();
		setPrice(view.openPriceText, quote.getOpenPrice(), preClose);
		setPrice(view.highestPriceText, quote.getHighPrice(), preClose);
		setPrice(view.lowestPriceText, quote.getLowPrice(), preClose);
		view.preCloseText.setText(view.priceFormat.format(preClose));
		view.volumeText.setText(StringUtils.formatWithUnit(String.valueOf(quote.getVolume()), 2));
		view.currentAmountText.setText(String.valueOf(quote.getCurrentVolume()));
		// The turnover is cast to long, dropping its fraction before unit formatting.
		view.amountText.setText(StringUtils.formatWithUnit(String.valueOf((long) quote.getTotalAmount()), 2));
		// Without a positive circulating share count the turnover rate keeps its old text and no
		// division by zero happens; e.g. volume 5000 and circulatingVolume 100000 give 5000 * 100
		// / 100000 = 5, passed to formatPercent.
		if (view.circulatingVolume > 0) {
			view.turnoverLabelText.setText(StringUtils.formatPercent(quote.getVolume() * 100f / view.circulatingVolume));
		}
		view.volumeRateText.setText(view.priceFormat.format(quote.getVolumeRatio()));
		view.orderRateText.setText(StringUtils.formatPercent(quote.getOrderRatio()));
		view.outerPlateText.setText(StringUtils.formatWithUnit(String.valueOf(quote.getOuterVolume()), 2));
		view.traysText.setText(StringUtils.formatWithUnit(String.valueOf(quote.getInnerVolume()), 2));
	}

	private void setPrice(android.widget.TextView text, float price, float preClose) {
		text.setText(view.priceFormat.format(price));
		text.setTextColor(QuoteColors.compareColor(price, preClose));
	}
}
