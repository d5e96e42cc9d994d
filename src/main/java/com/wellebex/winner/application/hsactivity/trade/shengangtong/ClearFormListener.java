/*
 * Dialog button handler for the company-action form: it empties the form's inputs through the
 * handler's activity and then closes the dialog, and CompanyActionHandler attaches it after a
 * successful declaration.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

class ClearFormListener implements DialogInterface.OnClickListener   {
	final CompanyActionHandler handler;

	ClearFormListener(CompanyActionHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.handler.activity.clearInputs();
		dialog.dismiss();
	}
}
