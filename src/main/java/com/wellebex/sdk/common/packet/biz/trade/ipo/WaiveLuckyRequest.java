package com.wellebex.sdk.common.packet.biz.trade.ipo;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class WaiveLuckyRequest extends TradeRequest {
	public WaiveLuckyRequest() {
	}

	public WaiveLuckyRequest(byte[] body) {
		super(body);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}
}
