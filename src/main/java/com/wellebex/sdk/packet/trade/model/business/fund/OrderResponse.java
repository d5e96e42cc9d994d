package com.wellebex.sdk.packet.trade.model.business.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Order response (funds): a reply read by row, function 7401 of system 103.
 */
public class OrderResponse extends TradeRequest {
	public OrderResponse(byte[] body) {
		super(body);
		setFunctionId(7401);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}

	public String getMessage() {
		return getString("message") != null ? getString("message") : getErrorInfo();
	}

	public String getStatus() {
		return getString("status");
	}
}
