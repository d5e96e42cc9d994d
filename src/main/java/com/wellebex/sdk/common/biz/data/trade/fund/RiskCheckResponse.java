/*
 * Reads risk_match_flag from a system-103, function-7423 reply; SubscribeRequest extends it and
 * replaces the function id with 7434 after this constructor runs.
 */
package com.wellebex.sdk.common.biz.data.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7423 of system 103.
 */
public class RiskCheckResponse extends TradeRequest {
	public RiskCheckResponse() {
		setSystemNo(103);
		setFunctionId(7423);
	}

	public RiskCheckResponse(byte[] body) {
		super(body);
		setFunctionId(7423);
	}

	public String getRiskMatchFlag() {
		return getString("risk_match_flag");
	}
}
