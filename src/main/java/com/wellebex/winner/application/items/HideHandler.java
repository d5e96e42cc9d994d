package com.wellebex.winner.application.items;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the search a moment after the last key (message -2, whose text is the search), so a burst
 * of keys sends one request.
 */
class HideHandler extends Handler {
	final MySoftKeyBoard keyboard;

	HideHandler(MySoftKeyBoard keyboard) {
		super(Looper.getMainLooper());
		this.keyboard = keyboard;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == -2 && msg.obj != null) {
			keyboard.searchTask = new StockSearchTask(keyboard, msg.obj.toString());
			keyboard.searchTask.start();
		}
	}
}
