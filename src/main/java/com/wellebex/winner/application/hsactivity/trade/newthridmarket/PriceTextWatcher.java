package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * Keeps the order price a plain price: digits with at most one point and two decimals; a
 * keystroke that breaks it is taken back.
 */
class PriceTextWatcher extends NumberTextWatcher {

	PriceTextWatcher(NewthridmarketEntrustBaseActivity activity) {
		super(activity, "\\d*(\\.\\d{0,2})?");
	}
}
