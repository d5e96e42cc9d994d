/*
 * Positive-button handler of the cancel dialog. It reads entrust_no from dataSet's current row. If
 * that value is non-blank, it sends a CancelEntrustRequest carrying it and allot_no through the
 * activity's queryHandler, so the reply reaches the activity's own response handling.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;

import com.wellebex.sdk.common.business.packet.trade.refinance.CancelEntrustRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * Cancels the row currently indexed in dataSet, which WithdrawButtonListener sets before the
 * dialog is shown.
 */
class WithdrawConfirmListener implements DialogInterface.OnClickListener {

	final LoanWithdrawActivity activity;

	WithdrawConfirmListener(LoanWithdrawActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The check on which makes the handler do nothing if it is attached to another dialog
		// button.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			String entrustNo = activity.dataSet.getFieldValue("entrust_no");
			// A null or blank entrust number shows an error toast, and nothing is sent.
			if (entrustNo != null && entrustNo.trim().length() > 0) {
				activity.showProgressDialog();
				CancelEntrustRequest cancelEntrust = new CancelEntrustRequest();
				cancelEntrust.setEntrustNo(entrustNo);
				cancelEntrust.setAllotNo(activity.dataSet.getFieldValue("allot_no"));
				// Sent with sendRequestNoCheck, whereas the list query in LoanWithdrawActivity
				// uses sendRequestChecked.
				TradeRequests.sendRequestNoCheck(cancelEntrust, activity.queryHandler);
			}
			else {
				activity.showToast("数据错误！缺少委托号");
			}
		}
	}
}
