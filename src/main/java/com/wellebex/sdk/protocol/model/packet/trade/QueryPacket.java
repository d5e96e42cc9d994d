package com.wellebex.sdk.protocol.model.packet.trade;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 650 of system 103.
 */
public class QueryPacket extends TradeRequest {
	public QueryPacket() {
		setSystemNo(103);
		setFunctionId(650);
	}

	public QueryPacket(byte[] body) {
		super(body);
		setFunctionId(650);
	}

	public void setBankType(int value) {
		putParam("bank_type", String.valueOf(value));
	}

	public void setCount(String value) {
		putParam("count", value);
	}

	public void setStart(String value) {
		putParam("start", value);
	}
}
