package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * The initial repurchase application's replies go to the screen (code lookup or order reply);
 * a failed request closes its progress.
 */
class ApplyResponseHandler extends ResultHandler {
	final InitApplyActivity activity;

	ApplyResponseHandler(InitApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		activity.handleResponse((Packet) msg.obj);
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
