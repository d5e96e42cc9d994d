/*
 * Extends RiskCheckResponse, whose constructors set 7423 first; these then set 7434, so new
 * SubscribeRequest() ends with system 103 and function 7434.
 */
package com.wellebex.sdk.common.business.packet.trade.fund;

import com.wellebex.sdk.common.biz.data.trade.fund.RiskCheckResponse;

/**
 * A trade packet, function 7434 of system 103.
 */
public class SubscribeRequest extends RiskCheckResponse {
	public SubscribeRequest() {
		setSystemNo(103);
		setFunctionId(7434);
	}

	public SubscribeRequest(byte[] body) {
		super(body);
		setFunctionId(7434);
	}

	public void setEntrustNo(String value) {
		putParam("entrust_no", value);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}
}
