package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class AgreementStatusRequest extends TradeRequest {
	public AgreementStatusRequest() {
		setSystemNo(103);
		setFunctionId(602);
	}

	public AgreementStatusRequest(byte[] body) {
		super(body);
		setFunctionId(602);
	}
}
