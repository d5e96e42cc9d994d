package com.wellebex.sdk.common.biz.data.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class RiskCheckResponse extends TradeRequest {
	public RiskCheckResponse() {
	}

	public RiskCheckResponse(byte[] body) {
		super(body);
	}

	public String getRiskMatchFlag() {
		return getString("risk_match_flag");
	}
}
