package com.wellebex.sdk.net.app.packet.trade;

/**
 * A trade query addressed by the caller: system number and function id given, params put by name.
 */
public class TradeQuery extends TradeRequest {
	public TradeQuery(int systemNo, int functionId) {
		super(systemNo, functionId);
	}
}
