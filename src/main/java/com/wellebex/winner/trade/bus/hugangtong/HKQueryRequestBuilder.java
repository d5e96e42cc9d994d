/*
 * Builds the request this query controller sends: a new HKQueryRequest on each call, with business
 * type "1" and client type "G".
 */
package com.wellebex.winner.trade.bus.hugangtong;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.business.packet.trade.hk.HKQueryRequest;
import com.wellebex.winner.trade.query.TradeQueryController;

public class HKQueryRequestBuilder extends TradeQueryController {
	@Override
	public FieldParser buildRequest() {
		HKQueryRequest request = new HKQueryRequest();
		request.setBusinessType("1");
		request.setClientType("G");
		return request;
	}
}
