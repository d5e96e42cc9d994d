/*
 * Runnable posted by the redeem reply handler that attaches the freshly built product adapter to
 * the activity's code spinner on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

class CashRedeemSetAdapterTask implements Runnable {
	final CashRedeemResponseHandler handler;


	CashRedeemSetAdapterTask(CashRedeemResponseHandler responseHandler) {
		handler = responseHandler;
	}

	public void run() {
		handler.activity.codeSpinner.setAdapter(handler.activity.productAdapter);
	}
}
