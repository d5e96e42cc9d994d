package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * The collateral orders that may still be cancelled (entry 1-21-9-4-3): the credit account's
 * order query (112/401) for cancellable orders.
 */
public class MarginQueryPage extends TradeQueryController {

	@Override
	public FieldParser buildRequest() {
		FundListResponse request = new FundListResponse(112, 401);
		request.setField("action_in", "1");
		return request;
	}
}
