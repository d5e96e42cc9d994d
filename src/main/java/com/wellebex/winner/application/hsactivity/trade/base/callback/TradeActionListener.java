package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;

/**
 * A table page's business that offers options on a row: the options, and the chosen one's action.
 */
public interface TradeActionListener {
	OptionAdapter onCreateOptionAdapter();

	void onSubmit(int index);

	String getWithdrawConfirmMsg();

	int getWithdrawFunctionId();
}
