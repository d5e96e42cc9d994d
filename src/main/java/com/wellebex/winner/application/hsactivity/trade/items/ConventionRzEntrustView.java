package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;

/**
 * The convention repo lending form: tenor (a change re-asks the rate), type and currency (a change re-asks the balance), amount, start and end dates, and the rate and available balance once known.
 */
public class ConventionRzEntrustView extends TradeEntrustMainView {

	public ConventionRzEntrustView(Context context) {
		super(context);
		watchChoice(addSpinnerRow(TradeDateConstants.date, "期限"), TradeStateEnum.CONVENTION_DATE_CHANGE);
		watchChoice(addSpinnerRow(TradeDateConstants.type, "类型", "默认"), TradeStateEnum.CONVENTION_TYPE_CHANGE);
		watchChoice(addSpinnerRow(TradeDateConstants.moneytype, "币种", "人民币"), TradeStateEnum.CONVENTION_TYPE_CHANGE);
		addEditRow(TradeDateConstants.amount, "委托金额", true);
		addEditRow(TradeDateConstants.start_date, "开始日期", false);
		addEditRow(TradeDateConstants.end_date, "结束日期", false);
		addInfoRow(TradeDateConstants.rate, TradeDateConstants.rate_row, "利率");
		addInfoRow(TradeDateConstants.enable_balance, TradeDateConstants.enable_row, "可用金额");
		addSubmitButton("委托");
	}
}
