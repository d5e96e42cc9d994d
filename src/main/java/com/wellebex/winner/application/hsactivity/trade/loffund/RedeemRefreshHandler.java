/*
 * Handles the holdings reply of the redemption screen. A message that is not a packet is ignored,
 * and a failed packet shows its error. A successful packet is kept as the activity's tradeRequest
 * and parsed into the list adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.network.NetworkSender;

/**
 * The holdings' reply of the redemption screen: kept for row taps and shown in its list.
 */
class RedeemRefreshHandler extends Handler {
	private final LofFundRedeemActivity activity;

	RedeemRefreshHandler(LofFundRedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A message without a packet returns here, before the progress dialog is touched.
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		if (!NetworkSender.isSuccess(packet)) {
			activity.showToast(packet.getErrorInfo());
			return;
		}
		// Kept so the row listener reads a tapped row's stock_code from the same reply the list
		// shows.
		activity.tradeRequest = new FundListResponse(packet.getData());
		activity.titleListAdapter.setItems(activity.stockQuery.parseResponse(packet));
		activity.titleListAdapter.setConfig(activity.stockQuery.getColumns());
		activity.titleListAdapter.notifyDataSetChanged();
	}
}
