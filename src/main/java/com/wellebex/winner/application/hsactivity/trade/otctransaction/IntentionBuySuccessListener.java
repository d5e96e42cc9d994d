package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * OK on the intention buy's result: the dialog closes.
 */
class IntentionBuySuccessListener extends IntentionBuyCancelListener {

	IntentionBuySuccessListener(OtcIntenionBuyActivity activity) {
		super(activity);
	}
}
