package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.network.TradeRequests;

/**
 * "确认开户" opens the fund account at the fund's company (7418); the reply goes to the signer's
 * handler, which goes on with signing.
 */
class OpenAccountConfirmListener implements DialogInterface.OnClickListener {
	final FundContractSigner signer;

	OpenAccountConfirmListener(FundContractSigner signer) {
		this.signer = signer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		signer.activity.showProgressDialog();
		TradePacket request = new TradePacket(103, 7418);
		request.putParam("fund_company", signer.fundCompany);
		TradeRequests.sendTradeRequest(request, signer.responseHandler, false);
	}
}
