/*
 * When the dialog is clicked, sends a withdraw for the row index captured at construction, using
 * the page's withdraw helper, context and handler.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.content.DialogInterface;

class BankWithdrawClickListener implements DialogInterface.OnClickListener {
	final BankPRWithdrawPage page;
	final int index;

	BankWithdrawClickListener(BankPRWithdrawPage page, int index) {
		this.page = page;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		page.withdrawHelper.sendWithdraw(page.getContext(), index,
				page.handler);
	}
}
