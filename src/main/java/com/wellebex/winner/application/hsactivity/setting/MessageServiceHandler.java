package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.winner.navigation.ResultHandler;

/**
 * Reply to the message centre unbind sent from the settings; the screen only needs to know that
 * it has come back, so the closing entry can be used again.
 */
class MessageServiceHandler extends ResultHandler {
	final UserSetActivity activity;

	MessageServiceHandler(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		activity.runOnUiThread(new ServiceCloseRunnable(activity));
	}

	@Override
	public void onFinish() {
	}
}
