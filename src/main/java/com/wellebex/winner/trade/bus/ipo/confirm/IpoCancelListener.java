/*
 * Button handler for the batch entrust result alert; its onClick is empty and runs no code.
 */
package com.wellebex.winner.trade.bus.ipo.confirm;

import android.content.DialogInterface;

class IpoCancelListener implements DialogInterface.OnClickListener {
	final IpoConfirmDialog dialog;

	IpoCancelListener(IpoConfirmDialog ipoConfirmDialog) {
		this.dialog = ipoConfirmDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
