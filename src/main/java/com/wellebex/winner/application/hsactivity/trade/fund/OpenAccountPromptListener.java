package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.navigation.TradeNavigator;

/**
 * "开通账户" on the no-account prompt opens the fund account screen (menu 1-21-5-15).
 */
class OpenAccountPromptListener implements DialogInterface.OnClickListener {
	final FundContractSigner signer;

	OpenAccountPromptListener(FundContractSigner signer) {
		this.signer = signer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TradeNavigator.navigate(signer.activity, "1-21-5-15");
	}
}
