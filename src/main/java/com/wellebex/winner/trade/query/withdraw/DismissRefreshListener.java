/*
 * OK button of the alert shown when a batch withdrawal with function id 1741 fails; it closes the
 * dialog, reloads the list and unchecks the select-all box.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.DialogInterface;

 final class DismissRefreshListener  implements DialogInterface.OnClickListener{
	 final WithdrawCallback callback;

		DismissRefreshListener(WithdrawCallback callback) {
			this.callback = callback;
		}

		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			callback.page.refresh();
			callback.page.checkAllBox.setChecked(false);
		}

}
