/*
 * Sets resetFlag when the input delivers exactly "-", so InputWatcher skips the next text change
 * instead of querying or resetting.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.base.widget.TextInputListener;

class MinusSignListener implements TextInputListener {

	final HsTradeNormalEntrustView owner;

	MinusSignListener( HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	@Override
	public void onTextInput(CharSequence text) {
		if (text.toString().equals("-")) {
			owner.resetFlag = true;
		}
	}
}
