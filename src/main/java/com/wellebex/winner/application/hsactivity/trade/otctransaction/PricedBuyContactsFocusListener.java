package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * The contact field types with the system keyboard: the screen's own keyboard hides while it has
 * the focus and comes back when it leaves.
 */
class PricedBuyContactsFocusListener extends IntentionBuyContactsFocusListener {

	PricedBuyContactsFocusListener(OtcPricedBuyActivity activity) {
		super(activity);
	}
}
