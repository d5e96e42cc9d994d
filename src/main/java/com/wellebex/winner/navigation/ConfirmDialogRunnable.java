/*
 * Shows an OK/Cancel confirmation on the given context unless a dialog recorded in StringUtils is
 * already showing there. Each button clears the shared currentDialog and currentDialogContext
 * before calling its own optional listener, so that listener can post another dialog at once.
 * Unlike the single-button alerts, this dialog is cancelable.
 */
package com.wellebex.winner.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.WindowManager;

import com.wellebex.stockwinner.dhzq.R;

final class ConfirmDialogRunnable implements Runnable {

	final Context context;
	final String message;
	final OnClickListener positiveListener;
	final OnClickListener negativeListener;

	ConfirmDialogRunnable(Context context, String message, OnClickListener positiveListener, OnClickListener negativeListener) {
		this.context = context;
		this.message = message;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
	}

	public void run() {

		try {
			if (StringUtils.currentDialog != null && StringUtils.currentDialog.isShowing() && StringUtils.currentDialogContext == context) {

				return;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setTitle(R.string.dialog_title_waring_defalut)
					.setMessage(message)
					.setPositiveButton("确定", new OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							StringUtils.currentDialog = null;

							if (StringUtils.currentDialog != null
									&& StringUtils.currentDialog.isShowing()) {
								StringUtils.currentDialog.dismiss();
							}
							StringUtils.currentDialog = null;
							StringUtils.currentDialogContext = null;

							// positiveListener may be null; OK then only clears the shared fields.
							if (positiveListener != null) {
								positiveListener.onClick(dialog, which);
							}

						}
					});
			builder.setNegativeButton("取消", new OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							StringUtils.currentDialog = null;

							if (StringUtils.currentDialog != null
									&& StringUtils.currentDialog.isShowing()) {
								StringUtils.currentDialog.dismiss();
							}
							StringUtils.currentDialog = null;
							StringUtils.currentDialogContext = null;

							if (negativeListener != null) {
								// negativeListener may also be null, in which case Cancel only
								// clears the fields.
								negativeListener.onClick(dialog, which);
							}
						}
					})
					.setCancelable(true);

			// If the user cancels with back or an outside touch, neither listener runs and the
			// fields keep the dismissed dialog. The guard still lets the next dialog show, because
			// it checks isShowing.
			StringUtils.currentDialog = builder.show();
			StringUtils.currentDialogContext = context;

		} catch (WindowManager.BadTokenException e) {

			e.printStackTrace();
		}
	}
}
