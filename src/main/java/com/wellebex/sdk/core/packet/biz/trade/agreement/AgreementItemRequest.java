package com.wellebex.sdk.core.packet.biz.trade.agreement;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Agreement item request (refinancing and new stock): a trade packet, function 28391 of system 103.
 */
public class AgreementItemRequest extends TradeRequest {
	public AgreementItemRequest() {
		super(103, 28391);
	}

	public void setAgreementType(String value) {
		putParam("agreement_type", value);
	}

	public void setSignFlag(String value) {
		putParam("sign_flag", value);
	}
}
