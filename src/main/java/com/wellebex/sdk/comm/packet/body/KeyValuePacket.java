package com.wellebex.sdk.comm.packet.body;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A request or reply of named values, such as the trading-day query (306): "q_day" and
 * "market_type" go out, "istrade_day" and "market_type" come back.
 */
public class KeyValuePacket extends FieldParser {
	public KeyValuePacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public KeyValuePacket(byte[] body) {
		super(body);
	}

	public void putValue(String name, String value) {
		setField(name, value);
	}
}
