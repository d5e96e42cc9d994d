/*
 * Builds the request behind a trade query page: each call returns a new FundQueryRequest with
 * function id 10352, and sets its query flag to "1" only when the running app type is "htzq".
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.bank.FundQueryRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.trade.query.TradeQueryController;

public class BankFundQuery extends TradeQueryController {
	@Override
	public FieldParser buildRequest() {
		FundQueryRequest queryRequest = new FundQueryRequest();
		// The bank products' subscription and redemption orders (10352), the rows BankOrderCancel keeps.
		queryRequest.setFunctionId(10352);
		if ("htzq".equals(AppCore.getInstance().getAppType())) {
			queryRequest.setQueryFlag("1");
		}
		return queryRequest;
	}
}
