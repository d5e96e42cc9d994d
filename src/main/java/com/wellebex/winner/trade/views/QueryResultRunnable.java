/*
 * Defers handing a NewStockRationQuery reply to the view held by a NewStockRationHandler; run()
 * passes it to handleStockResult.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.sdk.protocol.packet.biz.ext.newstock.NewStockRationQuery;

class QueryResultRunnable implements Runnable {
	final NewStockRationHandler outer;
	final NewStockRationQuery data;

	QueryResultRunnable(NewStockRationHandler out, NewStockRationQuery packet) {
		this.outer = out;
		this.data = packet;
	}

	@Override
	public void run() {
		this.outer.view.handleStockResult(this.data);
	}
}
