package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.navigation.StringUtils;

/** Shows the fund's net value that the last detail reply left on the view: its previous value, in the detail's value scale. */
class FundDetailDownRefreshTask implements Runnable {
	final ColligateFundDetailDownView view;

	FundDetailDownRefreshTask(ColligateFundDetailDownView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// valueScale is the detail scale times 10000, so the net value is prevValue * scale / 10000.
		if (view.prevValue != 0 && view.valueScale != 0) {
			view.volumeRateView.setText(new java.text.DecimalFormat("0.0000").format(view.prevValue * view.valueScale / 10000f));
		} else {
			view.volumeRateView.setText(StringUtils.getDecimalFormat().format(view.prevValue));
		}
	}
}
