package com.wellebex.sdk.protocol.packet.business.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The futures status watch, function 1502 of system 103.
 */
public class FlagRequest extends TradeRequest {
	public FlagRequest() {
		setSystemNo(103);
		setFunctionId(1502);
	}

	public FlagRequest(byte[] body) {
		super(body);
		setFunctionId(1502);
	}

	/** The status flag the futures status watch asks with ("0": the current status). */
	public void setValue(String value) {
		putParam("flag", value);
	}
}
