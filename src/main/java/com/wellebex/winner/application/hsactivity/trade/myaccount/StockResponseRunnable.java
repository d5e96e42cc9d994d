/*
 * Moves the bytes and function id of a reply other than 405 onto the UI thread and hands them to
 * onResponseData unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

class StockResponseRunnable implements Runnable {
	final MineAccountStockActivity activity;
	final byte[] data;
	final int messageId;

	StockResponseRunnable(MineAccountStockActivity activity, byte[] data,
			int messageId) {
		this.activity = activity;
		this.data = data;
		this.messageId = messageId;
	}

	@Override
	public void run() {
		activity.onResponseData(data, messageId);
	}
}
