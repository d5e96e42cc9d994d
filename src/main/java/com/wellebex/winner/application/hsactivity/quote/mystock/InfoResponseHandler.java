package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.protocol.biz.packet.query.QueryResponse;
import com.wellebex.winner.navigation.ResultHandler;

/** The stock news reply: read as a query table and shown on the main thread. */
class InfoResponseHandler extends ResultHandler {
	final MyStockInformationView view;

	InfoResponseHandler(MyStockInformationView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		if (msg.obj instanceof Packet) {
			MyStockInformationView.access$4000(view, new QueryResponse(((Packet) msg.obj).getBody()));
		}
	}

	@Override
	public void onFinish() {
		MyStockInformationView.access$4100(view, "资讯加载失败");
	}
}
