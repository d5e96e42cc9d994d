/*
 * On the positive button, requests signing for the current dataset row's fund code and company,
 * with an empty third argument, when signing is enabled; otherwise it reloads the fund list. Other
 * buttons are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

class SignDialogListener implements DialogInterface.OnClickListener {
	
	final FundEtcContractSignActivity activity;
	
	SignDialogListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		if (arg1 == DialogInterface.BUTTON_POSITIVE) {
			if (activity.isSignEnabled()) {
				String fundcode = activity.tradeDataset.getInfoByKey("fund_code");
				String fundcompany = activity.tradeDataset.getInfoByKey("fund_company");
				activity.signHelper.requestSign(fundcode, fundcompany, "");
			}
			else {
				activity.requestFundList();
			}
		}
	}
	
}
