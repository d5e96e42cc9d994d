/*
 * Handles function 20296 of system 103, built new or from a received body; getTotalCount returns
 * total_count as text and leaves parsing to the caller.
 */
package com.wellebex.sdk.protocol.body.packet.reader;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 20296 of system 103.
 */
public class DataReader extends TradeRequest {
	public DataReader() {
		setSystemNo(103);
		setFunctionId(20296);
	}

	public DataReader(byte[] body) {
		super(body);
		setFunctionId(20296);
	}

	public String getTotalCount() {
		return getString("total_count");
	}
}
