/*
 * Holds a risk check result from construction and hands it to the signer's showRiskDialog when
 * run, so the call can be posted and done later.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.sdk.common.business.packets.trade.fund.RiskCheckResult;

/**
 * Shows the signer's risk dialog on the UI thread.
 */
class RiskDialogRunnable implements Runnable {
	final FundContractSigner signer;
	final RiskCheckResult lastRisk;

	RiskDialogRunnable(FundContractSigner signer, RiskCheckResult lastRisk) {
		this.signer = signer;
		this.lastRisk = lastRisk;
	}

	@Override
	public void run() {
		signer.showRiskDialog(lastRisk);
	}
}
