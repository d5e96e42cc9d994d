package com.wellebex.sdk.core.packet.biz.trade.agreement;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Agreement packet (refinancing and new stock): a trade packet, function 28390 of system 103.
 */
public class AgreementPacket extends TradeRequest {
	public AgreementPacket() {
		super(103, 28390);
	}

	public AgreementPacket(byte[] body) {
		super(body);
		setFunctionId(28390);
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}

	public String getSignStatus() {
		return getString("sign_status");
	}

	public void setAgreementType(String value) {
		putParam("agreement_type", value);
	}
}
