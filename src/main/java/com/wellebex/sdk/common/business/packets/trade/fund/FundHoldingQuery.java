/*
 * Fund holding packet: built empty for sending or around a body, whose fund_code field the getter
 * reads by name.
 */
package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7411 of system 103.
 */
public class FundHoldingQuery extends TradeRequest {
	public FundHoldingQuery() {
		setSystemNo(103);
		setFunctionId(7411);
	}

	public FundHoldingQuery(byte[] body) {
		super(body);
		// Runs after super(body), so 7411 wins over any id set by that constructor.
		setFunctionId(7411);
	}

	public String getFundCode() {
		return getString("fund_code");
	}
}
