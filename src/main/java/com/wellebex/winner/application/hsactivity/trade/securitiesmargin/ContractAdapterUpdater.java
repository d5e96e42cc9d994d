package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

/** Puts the filled contract list into its spinner, on the UI thread. */
class ContractAdapterUpdater implements Runnable {

	final XianJinHaiKuanActivity activity;

	ContractAdapterUpdater(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contract_no_sp.setAdapter(activity.contract_no_adapter);
	}
}
