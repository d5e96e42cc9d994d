package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * The vote declarations of exchange "S" (entry 1-21-58-31): the 9981 list, which ShHkWithdrawPage
 * keeps to cancel from.
 */
public class ShHkQueryPage extends TradeQueryController {

	@Override
	public FieldParser buildRequest() {
		FundListResponse request = new FundListResponse(103, 9981);
		request.setField("exchange_type", "S");
		return request;
	}
}
