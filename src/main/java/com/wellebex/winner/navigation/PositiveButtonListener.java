/*
 * Works like NegativeButtonListener but reports button id -1; a click while the dialog is hidden,
 * or with a null listener, does nothing.
 */
package com.wellebex.winner.navigation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

final class PositiveButtonListener implements View.OnClickListener {
	final AlertDialog dialog;
	final DialogInterface.OnClickListener listener;

	PositiveButtonListener(AlertDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	public void onClick(View view) {
		if (dialog != null && dialog.isShowing()) {
			if (listener != null) {
				listener.onClick(dialog, -1);
			}
		}
	}
}
