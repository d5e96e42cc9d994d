/*
 * A trade packet that defaults to function 7700 of system 103; the two-number constructor builds
 * one for any system and function.
 */
package com.wellebex.protocol.comm.packet.data;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7700 of system 103.
 */
public class NIntString extends TradeRequest {
	public NIntString() {
		setSystemNo(103);
		setFunctionId(7700);
	}

	/**
	 * Sets only the function id after super(body).
	 */
	public NIntString(byte[] body) {
		super(body);
		setFunctionId(7700);
	}

	public NIntString(int systemNo, int functionId) {
		super(systemNo, functionId);
	}
}
