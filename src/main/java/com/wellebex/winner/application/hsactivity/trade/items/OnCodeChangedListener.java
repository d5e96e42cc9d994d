package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;

import java.util.List;

/**
 * Hears the option codes loaded for an underlying code.
 */
public interface OnCodeChangedListener {
	void onCodeChanged(String code, List<QuoteItem> items);
}
