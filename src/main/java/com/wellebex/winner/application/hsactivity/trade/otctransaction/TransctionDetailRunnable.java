/*
 * Runs on the UI thread for TransctionDetailCallback. It feeds one parsed response first to the
 * activity's detail display and then to its quote view.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

class TransctionDetailRunnable implements Runnable {
	final TransctionDetailCallback owner;
	final com.wellebex.sdk.model.packet.trade.margin.FundListResponse response;

	TransctionDetailRunnable(TransctionDetailCallback owner,
			com.wellebex.sdk.model.packet.trade.margin.FundListResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		owner.activity.showDetail(response);
		owner.activity.quoteView.setQuote(response);
    }
}
