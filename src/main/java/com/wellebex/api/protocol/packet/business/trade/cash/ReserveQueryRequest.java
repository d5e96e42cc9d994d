package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The cash agreement's status (7470 of system 103), which 资金保留额度's handler reads: its product, current and
 * reserved sums.
 */
public class ReserveQueryRequest extends TradeRequest {
	public ReserveQueryRequest() {
		setSystemNo(103);
		setFunctionId(7470);
	}

	public ReserveQueryRequest(byte[] body) {
		super(body);
		setFunctionId(7470);
	}
}
