/*
 * OK button of the alert shown when a query status has key "0"; it reruns the page's query through
 * refresh.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.DialogInterface;

final class RetryQueryListener implements DialogInterface.OnClickListener {
	final TradeWithdrawPage page;

	RetryQueryListener(TradeWithdrawPage page) {
		this.page = page;
	}

	public void onClick(DialogInterface dialog, int which) {
		page.refresh();
	}
}
