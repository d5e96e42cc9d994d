/*
 * Confirmation button listener that shows a progress dialog and sends the transfer through
 * TradeRequests.sendStockOrderQuery. It passes the out account code, the in account code, the
 * amount captured at construction, outAccountNo and the activity's callback.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

class TransferConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	final MultiBankMasterSlaveActivity activity;
	final String amount;

	TransferConfirmListener(MultiBankMasterSlaveActivity activity, String amount) {
		this.activity = activity;
		this.amount = amount;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showProgressDialog();
		// 选择银行及账户
		activity.accountInfo.setIndex(activity.inAccountIndex);
		String inAccountCode = activity.accountInfo.getAccountCode();
		activity.accountInfo.setIndex(activity.outAccountIndex);
		TradeRequests.sendStockOrderQuery(activity.accountInfo.getAccountCode(),
				inAccountCode, amount, activity.outAccountNo, activity.callback);
	}

}
