package com.wellebex.winner.trade.bus.geguqiquan;

import android.os.Handler;

import com.wellebex.sdk.comm.packet.model.trade.query.TradeQueryRequest;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.QueryCallback;
import com.wellebex.winner.trade.query.QueryRequestCallback;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * 查询请求回调
 */
class FixPriceSellRequestCallback implements QueryRequestCallback, QueryCallback {
	FixPriceSellRequestCallback(NewthridmarketFixPriceSellPage page, Handler handler) {
		this.page = page;
		this.handler = handler;
	}

	final NewthridmarketFixPriceSellPage page;
	final  Handler handler;

	@Override
	public void onRequest() {
		// The controller adds its paging params (request_num, position_str) before sending, and the reply goes to the
		// handler given at construction.
		TradeQueryRequest request = new TradeQueryRequest();
		((TradeQueryController) page.queryParser).appendRequestParams(request);
		TradeRequests.sendVersionedRequest(request, "", "", handler, true);
	}

	/** The controller's ask to send the query again. */
	@Override
	public void request() {
		onRequest();
	}
}
