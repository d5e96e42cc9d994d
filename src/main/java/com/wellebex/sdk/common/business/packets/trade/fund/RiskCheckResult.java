/*
 * Risk check packet: built empty with its ids or around a received body, from which risk_info is
 * read by name.
 */
package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7423 of system 103.
 */
public class RiskCheckResult extends TradeRequest {
	public RiskCheckResult() {
		setSystemNo(103);
		setFunctionId(7423);
	}

	public RiskCheckResult(byte[] body) {
		super(body);
		// Runs after super(body), so 7423 replaces any id set in that constructor.
		setFunctionId(7423);
	}

	public String getRiskInfo() {
		return getString("risk_info");
	}
}
