/*
 * Button handler for the single-entrust success alert; its onClick is empty and runs no code.
 */
package com.wellebex.winner.trade.bus.ipo.confirm;

import android.content.DialogInterface;

class IpoOkListener implements DialogInterface.OnClickListener {
	final IpoConfirmDialog dialog;

	IpoOkListener(IpoConfirmDialog ipoConfirmDialog) {
		this.dialog = ipoConfirmDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
