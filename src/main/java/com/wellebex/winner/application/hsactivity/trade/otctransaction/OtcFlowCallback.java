package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * The steps of an OTC product's checks (OtcContractHelper): the OTC account is there, the
 * electronic contract is signed (or needs none), and the risk match is done.
 */
public interface OtcFlowCallback {
	void onAccountReady();

	void onContractReady();

	void onRiskChecked();
}
