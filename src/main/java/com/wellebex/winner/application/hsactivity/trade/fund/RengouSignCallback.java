package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * The contract steps of a subscription are done: with choice on the fund is checked first ("20"),
 * else the order is sent with an empty flag.
 */
class RengouSignCallback implements ContractActionCallback {
	private final FundRengouActivity activity;

	RengouSignCallback(FundRengouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProceed() {
		if (activity.isChoiceEnabled()) {
			activity.helper.submitSubscribe(activity.fundCode.getText().toString(), activity.fundCompany, "20");
		} else {
			activity.submitOrder("");
		}
	}
}
