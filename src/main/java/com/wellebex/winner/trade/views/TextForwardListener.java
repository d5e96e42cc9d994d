/*
 * Forwards every text change of the watched input to the owner's notifyPriceChanged, with no
 * filtering or state of its own.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.base.widget.TextChangedListener;

class TextForwardListener implements TextChangedListener {

	final HsTradeNormalEntrustView owner;

	TextForwardListener(HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	/**
	 * 输入框内容发生变化的回调
	 */
	@Override
	public void onTextChanged(CharSequence text) {
		owner.notifyPriceChanged(text);
	}
}
