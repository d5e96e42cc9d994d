package com.wellebex.winner.application.items;

import android.widget.PopupWindow;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;

/**
 * The search keyboard went away: pending searches stop and a trade screen gets its full layout back.
 */
class KeyboardDismissListener implements PopupWindow.OnDismissListener {
	final MySoftKeyBoard keyboard;

	KeyboardDismissListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onDismiss() {
		keyboard.hideHandler.removeMessages(-2);
		keyboard.responseHandler.removeMessages(1);
		keyboard.searchPending = false;
		if (keyboard.activity instanceof AbstractTradeActivity) {
			((AbstractTradeActivity) keyboard.activity).onExitSoftBoard();
		}
	}
}
