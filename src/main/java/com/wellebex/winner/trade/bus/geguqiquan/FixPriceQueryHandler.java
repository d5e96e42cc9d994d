/*
 * Passes query replies for the fixed-price page to its TradeQueryController. Only function id 393
 * is forwarded; other ids are dropped.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * 查询应答Handler
 */
class FixPriceQueryHandler extends ResultHandler {
	FixPriceQueryHandler(NewthridmarketFixPricePage page) {
		this.page = page;
	}

	final NewthridmarketFixPricePage page;

	@Override
	public void onFinish() {
		((TradeQueryController) page.queryParser).showError();
	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		// A null packet is handled like a failure, so the controller's error display is shown.
		if (packet == null) {
			onFinish();
			return;
		}
		switch (packet.getFunctionId()) {
			case 393:// 393查询应答
				((TradeQueryController) page.queryParser).handleResponse(packet);
				break;
			default:
				break;
		}
	}
}
