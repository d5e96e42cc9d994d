/*
 * Shows a non-cancelable alert with a single OK button on the given context and records it in
 * StringUtils.currentDialog and currentDialogContext. AlertDialogClickListener clears both fields
 * when OK is pressed.
 */
package com.wellebex.winner.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.view.WindowManager;

import com.wellebex.stockwinner.dhzq.R;

final class AlertDialogRunnable implements Runnable {

	final Context context;
	final String message;

	AlertDialogRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	/**
	 * 弹出提示框，由用户点击确定后才消失
	 */
	public void run() {

		try {
			// Skips showing while an alert recorded for the same context is still visible, so
			// repeated posts do not stack. A dialog shown on another context does not block.
			if (StringUtils.currentDialog != null && StringUtils.currentDialog.isShowing() && StringUtils.currentDialogContext == context) {

				return;
			}

			if (context != null) {

				AlertDialog.Builder builder = new AlertDialog.Builder(context)
						.setTitle(R.string.dialog_title_waring_defalut)
						.setMessage(message)
						.setPositiveButton(android.R.string.ok, new AlertDialogClickListener(this));

				builder.setCancelable(false);

				StringUtils.currentDialog = builder.show();
				StringUtils.currentDialogContext = context;
			}

		} catch (WindowManager.BadTokenException e) {

			e.printStackTrace();
		}
	}
}
