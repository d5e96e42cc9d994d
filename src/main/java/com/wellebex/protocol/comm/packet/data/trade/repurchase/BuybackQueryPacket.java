/*
 * A trade packet for function 7721 of system 103 with one parameter, the query type.
 */
package com.wellebex.protocol.comm.packet.data.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7721 of system 103.
 */
public class BuybackQueryPacket extends TradeRequest {
	public BuybackQueryPacket() {
		setSystemNo(103);
		setFunctionId(7721);
	}

	/**
	 * Sets only the function id after super(body).
	 */
	public BuybackQueryPacket(byte[] body) {
		super(body);
		setFunctionId(7721);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
