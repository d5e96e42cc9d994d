/*
 * Carries a response's function id and bytes onto the UI thread and forwards them to
 * onResponseData only when the id is 7411; other ids are dropped.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

class FundResponseRunnable implements Runnable {
	final MineAccountFundFinancingActivity activity;
	final int messageId;
	final byte[] data;

	FundResponseRunnable(MineAccountFundFinancingActivity activity,
			int messageId, byte[] data) {
		this.activity = activity;
		this.messageId = messageId;
		this.data = data;
	}

	@Override
	public void run() {
		if (messageId == 7411) {
			activity.onResponseData(data, messageId);
		}
	}
}
