package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * Replies of the OTC transfer screens: the progress closes and the screen reads the reply.
 */
class OtcTransResponseCallback extends ResultHandler {
	final AbstractOtcTransActivity activity;

	OtcTransResponseCallback(AbstractOtcTransActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		activity.onResponse(new ResponseEvent((Packet) msg.obj));
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
