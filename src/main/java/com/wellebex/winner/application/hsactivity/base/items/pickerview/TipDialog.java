/*
 * Shows a message in a centred, padded TextView with an optional background drawable. It closes
 * when touched outside or SHOW_MS after show, whichever comes first. Every dismissal, by timer or
 * by touch, reaches the OnTipDismissListener, which may be null.
 */
package com.wellebex.winner.application.hsactivity.base.items.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * A short tip over a background picture that closes itself after two seconds or on a touch, then
 * tells its dismiss listener.
 */
public class TipDialog extends Dialog {

	static final long SHOW_MS = 2000;

	public TipDialog(Context context, String message, int backgroundResId, final OnTipDismissListener listener) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView text = new TextView(context);
		text.setText(message);
		text.setGravity(Gravity.CENTER);
		text.setTextSize(16);
		// The padding is 24dp converted to pixels; for example, a density of 2.0 gives 48px.
		int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		if (backgroundResId != 0) {
			text.setBackgroundResource(backgroundResId);
		}
		setContentView(text);
		setCanceledOnTouchOutside(true);
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (listener != null) {
					listener.onDismiss();
				}
			}
		});
	}

	@Override
	public void show() {
		super.show();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// The dialog may already be gone by a touch when the delay ends, so it is
				// dismissed only while still showing.
				if (isShowing()) {
					dismiss();
				}
			}
		}, SHOW_MS);
	}
}
