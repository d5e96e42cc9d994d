/*
 * Button listener that just closes the dialog it belongs to; the safety notes popup uses it for
 * its confirm button.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final ReservedInfoClickListener clickListener;
	
	DismissDialogListener(ReservedInfoClickListener clickListener) {
		this.clickListener = clickListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
