/*
 * Reloads the activity's fund list for every message it receives, whatever that message contains.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

class SignHandler extends Handler {
	
	final FundEtcContractSignActivity activity;
	
	SignHandler(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.requestFundList();
	}
	
}
