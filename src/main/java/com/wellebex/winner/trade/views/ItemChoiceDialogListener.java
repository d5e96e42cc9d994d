/*
 * Handles a pick in the account choice dialog: selects items[which], dismisses the dialog and
 * clears choiceDialog, so a click arriving afterwards does nothing.
 */
package com.wellebex.winner.trade.views;

import android.content.DialogInterface;

class ItemChoiceDialogListener implements DialogInterface.OnClickListener {

	final HsTradeNormalEntrustView owner;

	ItemChoiceDialogListener(HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.choiceDialog != null) {
			owner.selectAccount(owner.items[which]);
			owner.choiceDialog.dismiss();
			owner.choiceDialog = null;
		}
	}
}
