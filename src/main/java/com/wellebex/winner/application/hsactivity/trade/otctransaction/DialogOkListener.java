package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * OK on the deal buy's result: the dialog closes.
 */
class DialogOkListener extends CancelOrderListener {

	DialogOkListener(OtcDealBuyActivity activity) {
		super(activity);
	}
}
