/*
 * Confirm listener for the success dialog: shows the newly accepted reserved message as current
 * and clears the input box.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.DialogInterface;

class ModifySuccessListener implements DialogInterface.OnClickListener {
	final ReservedInfoEditHandler handler;
	
	ModifySuccessListener(ReservedInfoEditHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.messageView.setText(handler.activity.pendingInfo);
		handler.activity.messageEdit.setText("");
	}

}
