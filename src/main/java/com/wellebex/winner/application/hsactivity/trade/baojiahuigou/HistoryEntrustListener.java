package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * The repurchase history's result listener: the 7750 reply is shown whole, with no filter on its
 * rows (HistoryEntrustQueryActivity clears the base filter).
 */
class HistoryEntrustListener extends ResultHandler {
	final HistoryEntrustQueryActivity activity;

	HistoryEntrustListener(HistoryEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		if (msg.obj instanceof Packet) {
			activity.showHistory(new FundListResponse(((Packet) msg.obj).getData()));
		}
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
