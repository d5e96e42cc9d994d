/*
 * Uses the same pattern for function 226 of system 103: a new instance sets both numbers, and one
 * built from a body forces only the function.
 */
package com.wellebex.sdk.protocol.biz.packet.mystock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 226 of system 103.
 */
public class UploadResultParser extends TradeRequest {
	public UploadResultParser() {
		setSystemNo(103);
		setFunctionId(226);
	}

	public UploadResultParser(byte[] body) {
		super(body);
		setFunctionId(226);
	}
}
