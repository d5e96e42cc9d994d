package com.wellebex.sdk.protocol.biz.packet.query;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A reply read by column name, like its base TradeRequest.
 */
public class QueryResponse extends TradeRequest {
	public QueryResponse() {
	}

	public QueryResponse(byte[] body) {
		super(body);
	}
}
