/*
 * Passes query replies for the fixed-price sell page to its TradeQueryController and also keeps
 * them on the page. For function id 393 the controller handles the packet first, and then the same
 * body is parsed into page.queryResult; other ids are dropped.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * 查询应答Handler
 */
class FixPriceSellQueryHandler extends ResultHandler {
	FixPriceSellQueryHandler(NewthridmarketFixPriceSellPage page) {
		this.page = page;
	}

	final NewthridmarketFixPriceSellPage page;

	@Override
	public void onFinish() {
		((TradeQueryController) page.queryParser).showError();
	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		// A null packet takes the same path as a failure and shows the controller's error.
		if (packet == null) {
			onFinish();
			return;
		}
		switch (packet.getFunctionId()) {
			case 393:// 393查询应答
				((TradeQueryController) page.queryParser).handleResponse(packet);
				page.queryResult=new FundListResponse(packet.getBody());
				break;
			default:
				break;
		}
	}
}
