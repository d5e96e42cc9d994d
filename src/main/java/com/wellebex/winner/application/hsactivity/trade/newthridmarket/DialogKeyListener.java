/*
 * Dismisses the dialog it is set on when the back key is released, and consumes that event.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key closes the "no preferred-stock right" dialog.
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {
	final NeeqStockMainActivity activity;

	DialogKeyListener(NeeqStockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only back's ACTION_UP is acted on. Back's down event and all other keys return false, so
		// the dialog handles them as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			dialog.dismiss();
			return true;
		}
		return false;
	}
}
