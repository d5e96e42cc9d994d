package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * The contract steps of a conversion are done: the conversion is sent.
 */
class TransferSignCallback implements ContractActionCallback {
	private final FundPanHouZhuanHuanActivity activity;

	TransferSignCallback(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProceed() {
		activity.submitTransfer("");
	}
}
