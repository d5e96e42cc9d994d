package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * Hands the already parsed response to showDetail when the callback's post runs it.
 */
class TransferNavDetailRunnable implements Runnable {
	final TransferNavDetailCallback owner;
	final com.wellebex.sdk.common.packet.trade.otc.FundListResponse response;

	TransferNavDetailRunnable(TransferNavDetailCallback owner,
			com.wellebex.sdk.common.packet.trade.otc.FundListResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		owner.activity.showDetail(response);
	}
}
