package com.wellebex.core.model.packet.biz.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class EtfRedeemRequest extends TradeRequest {
	public EtfRedeemRequest() {
	}

	public EtfRedeemRequest(byte[] body) {
		super(body);
	}
}
