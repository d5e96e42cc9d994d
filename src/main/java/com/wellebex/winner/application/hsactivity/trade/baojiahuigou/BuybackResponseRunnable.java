package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.protocol.comm.packet.data.trade.TradeDataset;

/**
 * The buy-back list's reply, read on the UI thread: it becomes the list's data and rows.
 */
class BuybackResponseRunnable implements Runnable {
	final TiQianGouHuiActivity activity;
	final byte[] result;

	BuybackResponseRunnable(TiQianGouHuiActivity activity, byte[] result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		activity.dismissProgressDialog();
		activity.dataSet = new TradeDataset(result);
		activity.loadViewItems();
	}
}
