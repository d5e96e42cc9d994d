package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class AgreementStatusRequest extends TradeRequest {
	public AgreementStatusRequest() {
	}

	public AgreementStatusRequest(byte[] body) {
		super(body);
	}
}
