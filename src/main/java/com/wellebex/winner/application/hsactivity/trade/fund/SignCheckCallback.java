/*
 * Connects AppropriatenessChecker results to FundContractSigner: when no check is required, the
 * sign flow starts; once verified, the open-account check runs first.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.trade.base.CheckCallback;

class SignCheckCallback implements CheckCallback {

	private final FundContractSigner signer;

	/**
	 * @param fundContractSigner 基金合同签名
	 */
	SignCheckCallback(FundContractSigner fundContractSigner) {
		this.signer = fundContractSigner;
	}

	@Override
	public void onNotRequired() {
		signer.startSignFlow();
	}

	@Override
	public void onVerified() {
		signer.checkOpenAccount();
	}
}
