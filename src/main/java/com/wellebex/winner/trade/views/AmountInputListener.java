package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.base.widget.TextChangedListener;

/**
 * The amount is a whole number of shares: leading zeros are dropped as they are typed ("012" is
 * "12", a lone "0" is empty).
 */
class AmountInputListener implements TextChangedListener {

	final HsTradeNormalEntrustView owner;

	AmountInputListener(HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	@Override
	public void onTextChanged(CharSequence text) {
		String s = String.valueOf(text);
		if (s.startsWith("0")) {
			String trimmed = s.replaceFirst("^0+", "");
			owner.amountInput.setText(trimmed);
			owner.amountInput.setSelection(trimmed.length());
		}
	}
}
