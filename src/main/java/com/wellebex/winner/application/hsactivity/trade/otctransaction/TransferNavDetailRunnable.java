package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * Hands the already parsed response to showNav when the callback's post runs it.
 */
class TransferNavDetailRunnable implements Runnable {
	final TransferNavDetailCallback owner;
	final com.wellebex.sdk.model.packet.trade.margin.FundListResponse response;

	TransferNavDetailRunnable(TransferNavDetailCallback owner,
			com.wellebex.sdk.model.packet.trade.margin.FundListResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		owner.activity.showNav(response);
	}
}
