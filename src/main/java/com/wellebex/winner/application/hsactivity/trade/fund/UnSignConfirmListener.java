/*
 * Sends a fund sign request with flag "1" for the current dataset row's fund code and company,
 * with the reply going to the activity's trade handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

class UnSignConfirmListener implements DialogInterface.OnClickListener {
	
	final FundEtcContractUnSignActivity activity;
	
	UnSignConfirmListener(FundEtcContractUnSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String fundCode = activity.tradeDataset.getInfoByKey("fund_code");
		String fundCompany = activity.tradeDataset.getInfoByKey("fund_company");
		TradeRequests.sendFundSignRequest(fundCode, fundCompany, "1", activity.tradeHandler);
	}
	
}
