package com.wellebex.sdk.net.app.packet.trade.pledge;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Pledge cancel request (stock trading): a trade packet, function 7204 of system 103.
 */
public class PledgeCancelRequest extends TradeRequest {
	public PledgeCancelRequest() {
		super(103, 7204);
	}

	public void setSerialNo(String value) {
		putParam("serial_no", value);
	}

	public void setTerm(String value) {
		putParam("term", value);
	}
}
