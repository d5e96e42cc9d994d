package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class MarginBuyRequest extends TradeRequest {
	public MarginBuyRequest() {
	}

	public MarginBuyRequest(byte[] body) {
		super(body);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}

	public void setPriceDrop(String value) {
		putParam("price_drop", value);
	}

	public void setRequestFlag(String value) {
		putParam("request_flag", value);
	}
}
