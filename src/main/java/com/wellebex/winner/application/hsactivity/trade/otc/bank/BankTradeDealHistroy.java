/*
 * Supplies a bank trade deal history page with its date-range request. Each load builds a new
 * DealHistoryRequest, and "init_date" is given as the group key.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.bank.DealHistoryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class BankTradeDealHistroy extends AbstractTradeBusiness
		implements HistoryCallback {

	public BankTradeDealHistroy(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getGroup() {
		return "init_date";
	}

	@Override
	public FieldParser loadHistroy(String startDate, String stopDate) {
		DealHistoryRequest req = new DealHistoryRequest();
		// The dates are passed through unchanged; their format and order (start not after stop)
		// are not checked here.
		req.setStartDate(startDate);
		req.setEndDate(stopDate);
		return req;
	}

}
