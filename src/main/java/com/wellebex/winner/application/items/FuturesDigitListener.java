package com.wellebex.winner.application.items;

/**
 * A contract code key of the futures keyboard: its code goes into the input.
 */
class FuturesDigitListener extends DigitClickListener {

	FuturesDigitListener(MySoftKeyBoard keyboard) {
		super(keyboard);
	}
}
