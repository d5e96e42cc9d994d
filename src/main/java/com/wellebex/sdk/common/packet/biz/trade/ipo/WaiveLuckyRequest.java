/*
 * Waiver request: the amount goes in as text under entrust_amount, with the ids set by the no-arg
 * constructor.
 */
package com.wellebex.sdk.common.packet.biz.trade.ipo;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 356 of system 103.
 */
public class WaiveLuckyRequest extends TradeRequest {
	public WaiveLuckyRequest() {
		setSystemNo(103);
		setFunctionId(356);
	}

	public WaiveLuckyRequest(byte[] body) {
		super(body);
		// After super(body), so 356 replaces any id set there.
		setFunctionId(356);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}
}
