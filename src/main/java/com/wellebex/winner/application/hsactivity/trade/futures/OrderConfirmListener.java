package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.sdk.protocol.packet.trade.fund.order.OrderRequest;
import com.wellebex.winner.network.TradeRequests;

/** The order confirmed: sends it; the reply comes to the order screen's handler. */
class OrderConfirmListener implements DialogInterface.OnClickListener {

	final FuturesPuTongWeiTuoActivity activity;
	final OrderRequest orderRequest;

	OrderConfirmListener(FuturesPuTongWeiTuoActivity activity, OrderRequest orderRequest) {
		this.activity = activity;
		this.orderRequest = orderRequest;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showProgressDialog();
		// The futures order (1005 cancels it); the order packet's own 2301 is the LOF order.
		orderRequest.setFunctionId(1004);
		TradeRequests.sendTradeRequest(orderRequest, activity.orderHandler, false);
	}
}
