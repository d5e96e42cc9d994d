package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Ifs account open request (OTC products): a trade packet, function 10602 of system 5003.
 */
public class IfsAccountOpenRequest extends TradeRequest {
	public IfsAccountOpenRequest() {
		super(5003, 10602);
	}

	public void setAccountType(String value) {
		putParam("account_type", value);
	}

	public void setAgreementNo(String value) {
		putParam("agreement_no", value);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	public void setTaCode(String value) {
		putParam("prodta_no", value);
	}
}
