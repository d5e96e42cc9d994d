package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;

/**
 * The convention contract early-repay form: the contract code and the amount, both filled from the contract chosen.
 */
public class ConventionReferEntrustView extends TradeEntrustMainView {

	public ConventionReferEntrustView(Context context) {
		super(context);
		addEditRow(TradeDateConstants.code, "合约编号", true);
		addEditRow(TradeDateConstants.amount, "数量", true);
		addSubmitButton("提交");
	}
}
