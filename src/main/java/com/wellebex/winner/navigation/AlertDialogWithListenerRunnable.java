/*
 * Follows the same flow as AlertDialogRunnable, but passes the OK click on to a caller-supplied
 * listener through AlertDialogWithListenerClickListener.
 */
package com.wellebex.winner.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.WindowManager;

import com.wellebex.stockwinner.dhzq.R;

final class AlertDialogWithListenerRunnable implements Runnable {
	final Context context;
	final String message;
	final OnClickListener listener;

	AlertDialogWithListenerRunnable(Context context, String message, OnClickListener listener) {
		this.context = context;
		this.message = message;
		this.listener = listener;
	}

	/**
	 * 弹出提示框，由用户点击确定后才消失
	 */
	public void run() {

		try {
			// Returns early while a dialog recorded for this same context is still showing. Unlike
			// AlertDialogRunnable, there is no null check on context before building.
			if (StringUtils.currentDialog != null && StringUtils.currentDialog.isShowing() && StringUtils.currentDialogContext == context) {

				return;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setTitle(R.string.dialog_title_waring_defalut)
					.setMessage(message)
					.setPositiveButton(android.R.string.ok, new AlertDialogWithListenerClickListener(this));

			builder.setCancelable(false);

			// show() returns the dialog it created, and that dialog becomes what the guard above
			// checks.
			StringUtils.currentDialog = builder.show();
			StringUtils.currentDialogContext = context;

		} catch (WindowManager.BadTokenException e) {

			e.printStackTrace();
		}
	}
}
