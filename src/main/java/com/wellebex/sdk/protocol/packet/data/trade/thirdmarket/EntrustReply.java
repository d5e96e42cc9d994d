/*
 * Reads function 334 packets: the body constructor wraps the received bytes and re-stamps the
 * function id, and getEntrustNo reads the entrust_no column as a string.
 */
package com.wellebex.sdk.protocol.packet.data.trade.thirdmarket;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 334 of system 103.
 */
public class EntrustReply extends TradeRequest {
	public EntrustReply() {
		setSystemNo(103);
		setFunctionId(334);
	}

	public EntrustReply(byte[] body) {
		super(body);
		setFunctionId(334);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
