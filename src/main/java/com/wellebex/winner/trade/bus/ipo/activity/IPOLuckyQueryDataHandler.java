/*
 * Receives lucky-draw query results for IPOLuckyQueryActivity. A successful packet becomes the
 * activity's request, tagged with the packet's function id, and is passed with the packet to
 * IPOLuckyQueryRefreshTask on the UI thread. Packets routed to dispatchResponse are shown as
 * request errors instead, and onFinish does nothing.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * 查询返回结果
 *
 */
class IPOLuckyQueryDataHandler extends ResultHandler {
	/** 新股中签查询 */
	final IPOLuckyQueryActivity activity;
	
	IPOLuckyQueryDataHandler(IPOLuckyQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchResponse(Packet data) {
		activity.showRequestError(data);
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(Message msg) {
		Packet data = (Packet) msg.obj;
		int type = data.getFunctionId();
		byte[] rawData = data.getData();
		activity.request = new FundListResponse(rawData);
		activity.request.setFunctionId(type);
		activity.runOnUiThread(new IPOLuckyQueryRefreshTask(this, data));
	}
}
