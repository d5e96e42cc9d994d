package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 702 of system 103.
 */
public class CreditOrderRequest extends TradeRequest {
	public CreditOrderRequest() {
		setSystemNo(103);
		setFunctionId(702);
	}

	public CreditOrderRequest(byte[] body) {
		super(body);
		setFunctionId(702);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}
}
