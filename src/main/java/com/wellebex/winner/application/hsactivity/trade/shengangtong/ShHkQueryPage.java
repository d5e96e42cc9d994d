package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * The vote declarations of exchange "S" (entry 1-21-58-31): the 9981 list, which ShHkWithdrawPage
 * keeps to cancel from. Not a FundListResponse, which StockWithdrawHelper.buildRequest turns into
 * the orders query (401), as the company actions' SHEntrustQueryBus.
 */
public class ShHkQueryPage extends TradeQueryController {

	@Override
	public FieldParser buildRequest() {
		AuthProductResponse request = new AuthProductResponse(103, 9981);
		request.setField("exchange_type", "S");
		return request;
	}
}
