package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * Told by FundContractSigner when the contract steps are done and the order may go on.
 */
public interface ContractActionCallback {
	void onProceed();
}
