package com.wellebex.sdk.net.app.packet.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Futures cancel request (futures): a trade packet, function 1502 of system 111.
 */
public class FuturesCancelRequest extends TradeRequest {
	public FuturesCancelRequest() {
		super(111, 1502);
	}
}
