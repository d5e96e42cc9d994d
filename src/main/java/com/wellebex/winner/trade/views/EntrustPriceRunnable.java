/*
 * Defers handing a NewStockEntrustQuery reply to the view held by a NewStockRationHandler; run()
 * passes it to handleQueryResult.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.sdk.protocol.packet.biz.trade.NewStockEntrustQuery;

class EntrustPriceRunnable implements Runnable {
	final NewStockRationHandler outer;
	final NewStockEntrustQuery entrustData;

	EntrustPriceRunnable(NewStockRationHandler out, NewStockEntrustQuery packet) {
		this.outer = out;
		this.entrustData = packet;
	}

	@Override
	public void run() {
		this.outer.view.handleQueryResult(this.entrustData);
	}
}
