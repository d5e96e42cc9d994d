package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.NetworkSender;

/**
 * Reply of the fund order's cancel sent from its detail: done, the detail closes; failed, the
 * error shows.
 */
class FundItemHandler extends Handler {
	final FundItemActivity activity;

	FundItemHandler(FundItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		if (NetworkSender.isSuccess(packet)) {
			activity.showToast("撤单成功！");
			FundWithdrawActivity.needsRefresh = true;
			activity.finish();
		} else {
			activity.showToast(packet.getErrorInfo());
		}
	}
}
