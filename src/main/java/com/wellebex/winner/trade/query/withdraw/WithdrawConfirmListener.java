/*
 * OK button of the single-row confirm dialog; it keeps the row index chosen when the dialog was
 * built and withdraws that row through the page.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.DialogInterface;

final class WithdrawConfirmListener  implements DialogInterface.OnClickListener {
	final TradeWithdrawPage page;
	final int index;

	WithdrawConfirmListener(TradeWithdrawPage page, int index) {
		this.page = page;
		this.index = index;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.page.withdraw(this.index);
	}
}
