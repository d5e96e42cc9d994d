/*
 * Withdraws a table row only after the user confirms it. A row click shows the business's withdraw
 * confirm message, and OK passes that row to the business's onSubmit.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

/**
 * A table page whose row option withdraws: the business's withdraw confirm comes first.
 */
public class WinnerTradeWithdrawPage extends WinnerTradeTablePage {

	@Override
	protected void onRowClick(final int row) {
		// Without a business there is no message to show and no submit, so the click does nothing.
		if (business == null) {
			return;
		}
		new android.app.AlertDialog.Builder(this).setMessage(business.getWithdrawConfirmMsg())
				.setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						business.onSubmit(row);
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
