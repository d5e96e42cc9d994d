package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;

/**
 * The convention contract return form: the contract code and the amount, both filled from the contract chosen.
 */
public class ConventionReturnEntrustView extends TradeEntrustMainView {

	public ConventionReturnEntrustView(Context context) {
		super(context);
		addEditRow(TradeDateConstants.code, "合约编号", true);
		addEditRow(TradeDateConstants.amount, "数量", true);
		addSubmitButton("提交");
	}
}
