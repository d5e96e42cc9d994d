/*
 * Continues a subscription once the contract steps allow it. With choice enabled, the helper
 * checks the entered fund code and company with type "20"; otherwise the subscription is submitted
 * directly with an empty flag.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

class ShengouCheckCallback implements ContractActionCallback{

	private final FundShengouActivity activity;

	/**
	 * @param fundShengouActivity 基金申购界面
	 */
	ShengouCheckCallback(FundShengouActivity fundShengouActivity) {
		this.activity = fundShengouActivity;
	}

	@Override
	public void onProceed() {
		if (activity.isChoiceEnabled()) {
			activity.helper.checkFund(activity.fundCode.getText().toString(), activity.fundCompany, "20");
		} else {
			activity.submitSubscription("");
		}
	}
}
