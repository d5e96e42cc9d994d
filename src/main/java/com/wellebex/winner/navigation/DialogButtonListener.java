/*
 * Lets a plain View act as a dialog button. A click calls the listener with id -1, but only while
 * the dialog is showing, and does not dismiss the dialog.
 */
package com.wellebex.winner.navigation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogButtonListener implements View.OnClickListener {
	final Dialog dialog;
	final DialogInterface.OnClickListener listener;

	DialogButtonListener(Dialog dialog, DialogInterface.OnClickListener listener) {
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
