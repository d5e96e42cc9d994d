/*
 * TextChangedListener that ignores every change; the owner reference is stored but never read
 * here.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.base.widget.TextChangedListener;

class NoOpTextListener implements TextChangedListener {

	final HsTradeNormalEntrustView owner;

	NoOpTextListener(HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	@Override
	public void onTextChanged(CharSequence text) {
	}
}
