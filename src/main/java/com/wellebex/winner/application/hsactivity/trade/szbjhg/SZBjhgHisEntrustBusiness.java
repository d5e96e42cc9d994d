/*
 * On each loadHistroy call, builds a history entrust query for the given date range, and names
 * entrust_date as the column used to group the rows.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.data.trade.history.HistoryEntrustQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryCallback;

/**
 * 深圳报价回购历史委托查询 (1-21-23-10): the repurchase orders between two dates, as the repurchase
 * history screen asks for them, grouped by entrust date.
 */
public class SZBjhgHisEntrustBusiness extends AbstractTradeBusiness implements HistoryCallback {

	public SZBjhgHisEntrustBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser loadHistroy(String beginDate, String endDate) {
		// The two dates are passed on exactly as given, with no check of their order or format.
		HistoryEntrustQueryPacket request = new HistoryEntrustQueryPacket();
		request.setBeginDate(beginDate);
		request.setEndDate(endDate);
		return request;
	}

	@Override
	public String getGroup() {
		// The rows are grouped by this column name.
		return "entrust_date";
	}
}
