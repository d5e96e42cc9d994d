package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class OccurAmountRequest extends TradeRequest {
	public OccurAmountRequest() {
	}

	public OccurAmountRequest(byte[] body) {
		super(body);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}

	public void setHolderCode(String value) {
		putParam("holder_code", value);
	}
}
