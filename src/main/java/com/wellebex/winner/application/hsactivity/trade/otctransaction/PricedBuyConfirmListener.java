package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * OK on the priced buy confirmation: the order is sent (10492, property OB0) with its contact.
 */
class PricedBuyConfirmListener extends IntentionBuyConfirmListener {

	PricedBuyConfirmListener(OtcPricedBuyActivity activity) {
		super(activity, "OB0");
	}
}
