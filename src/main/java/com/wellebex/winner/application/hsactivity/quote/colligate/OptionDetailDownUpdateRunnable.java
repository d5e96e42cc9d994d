/*
 * Holds a view and one QuoteDetail captured at construction, and copies the detail's fields into
 * that view's text views only when run.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.winner.model.StockInfo;

/** Shows an option contract's detail: its name, code, contract unit, exercise price and dates. */
class OptionDetailDownUpdateRunnable implements Runnable {
	final ColligateOptionDetailDownView view;
	final QuoteDetail detail;
	final StockInfo stockInfo;

	OptionDetailDownUpdateRunnable(ColligateOptionDetailDownView view, QuoteDetail detail, StockInfo stockInfo) {
		this.view = view;
		this.detail = detail;
		this.stockInfo = stockInfo;
	}

	@Override
	public void run() {
		// A null detail leaves every field as it was rather than blanking it.
		if (detail == null) {
			return;
		}
		view.nameView.setText(detail.getStockName());
		view.codeView.setText(detail.getStockCode());
		view.contractUnitView.setText(String.valueOf(detail.getContractUnit()));
		// The exercise price always shows three decimals, e.g. 2.5 is written as "2.500".
		view.priceView.setText(new java.text.DecimalFormat("0.000").format(detail.getExercisePrice()));
		view.startDateView.setText(String.valueOf(detail.getStartDate()));
		view.endDateView.setText(String.valueOf(detail.getEndDate()));
	}
}
