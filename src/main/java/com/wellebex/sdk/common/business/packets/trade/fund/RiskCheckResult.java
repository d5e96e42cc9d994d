package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class RiskCheckResult extends TradeRequest {
	public RiskCheckResult() {
	}

	public RiskCheckResult(byte[] body) {
		super(body);
	}

	public String getRiskInfo() {
		return getString("risk_info");
	}
}
