/*
 * Supplies a bank entrust history page with its request. Each load builds a new
 * EntrustHistoryRequest for the given dates, and "entrust_date" is given as the group key.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.bank.EntrustHistoryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class BankTradeEntrustHistroy extends AbstractTradeBusiness
		implements HistoryCallback {

	public BankTradeEntrustHistroy(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getGroup() {
		return "entrust_date";
	}

	@Override
	public FieldParser loadHistroy(String startDate, String stopDate) {
		EntrustHistoryRequest req = new EntrustHistoryRequest();
		// The dates pass through unchanged; neither an empty value nor a start later than the stop
		// is checked here.
		req.setStartDate(startDate);
		req.setEndDate(stopDate);
		return req;
	}

}
