package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.common.packet.data.trade.account.AgreementSignRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;

/**
 * "签署协议" on the electronic agreement dialog: the agreement is signed (603, its right tag), and
 * its reply signs the contract.
 */
class AgreementSignClickListener implements DialogInterface.OnClickListener {
	final FundContractSigner signer;

	AgreementSignClickListener(FundContractSigner signer) {
		this.signer = signer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AgreementSignRequest request = new AgreementSignRequest();
		request.setRightTag(AppCore.getInstance().getConfigManager().getConfig("etc_agreement_right_tag"));
		TradeRequests.send(request, signer.responseHandler);
	}
}
