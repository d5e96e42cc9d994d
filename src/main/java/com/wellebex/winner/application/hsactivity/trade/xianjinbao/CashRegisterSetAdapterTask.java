/*
 * Runnable posted by the register reply handler that attaches the new product adapter to the
 * activity's code spinner on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

class CashRegisterSetAdapterTask implements Runnable {
	final CashRegisterResponseHandler handler;


	CashRegisterSetAdapterTask(CashRegisterResponseHandler responseHandler) {
		handler = responseHandler;
	}

	public void run() {
		handler.activity.codeSpinner.setAdapter(handler.activity.productAdapter);
	}
}
