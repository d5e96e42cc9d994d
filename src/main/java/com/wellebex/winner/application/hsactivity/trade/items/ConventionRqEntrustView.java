package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;

/**
 * The convention repo borrowing form: code (looked up once typed) and name, shareholder account, tenor and type (each change re-asks the rate and balance), amount, start and end dates, and the rate and available balance once known.
 */
public class ConventionRqEntrustView extends TradeEntrustMainView {

	public ConventionRqEntrustView(Context context) {
		super(context);
		watchCode(addEditRow(TradeDateConstants.code, "证券代码", true));
		addEditRow(TradeDateConstants.name, "证券名称", false);
		addSpinnerRow(TradeDateConstants.stockaccount, "股东账号");
		watchChoice(addSpinnerRow(TradeDateConstants.date, "期限"), TradeStateEnum.CONVENTION_DATE_CHANGE);
		watchChoice(addSpinnerRow(TradeDateConstants.type, "类型", "默认"), TradeStateEnum.CONVENTION_TYPE_CHANGE);
		addEditRow(TradeDateConstants.amount, "委托数量", true);
		addEditRow(TradeDateConstants.start_date, "开始日期", false);
		addEditRow(TradeDateConstants.end_date, "结束日期", false);
		addInfoRow(TradeDateConstants.rate, TradeDateConstants.rate_row, "利率");
		addInfoRow(TradeDateConstants.enable_balance, TradeDateConstants.enable_row, "可用金额");
		addSubmitButton("委托");
	}
}
