package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * The positions reply of the chart-and-positions view: its records go to the list; a failed
 * request empties it.
 */
class PositionsCallback extends ResultHandler {
	final TradeFenshiChiCangView view;

	PositionsCallback(TradeFenshiChiCangView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		this.view.postPositions(new FundListResponse(packet.getData()));
	}

	@Override
	public void onFinish() {
		this.view.chicangList.setAdapter(null);
	}
}
