package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;

/**
 * The convention contract extension form: the contract code, the amount, the new tenor and the type.
 */
public class ConventionExchangeEntrustView extends TradeEntrustMainView {

	public ConventionExchangeEntrustView(Context context) {
		super(context);
		addEditRow(TradeDateConstants.code, "合约编号", true);
		addEditRow(TradeDateConstants.amount, "数量", true);
		watchChoice(addSpinnerRow(TradeDateConstants.date, "期限"), TradeStateEnum.CONVENTION_DATE_CHANGE);
		watchChoice(addSpinnerRow(TradeDateConstants.type, "类型", "默认"), TradeStateEnum.CONVENTION_TYPE_CHANGE);
		addSubmitButton("提交");
	}
}
