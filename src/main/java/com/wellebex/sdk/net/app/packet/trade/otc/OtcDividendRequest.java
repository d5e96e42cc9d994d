package com.wellebex.sdk.net.app.packet.trade.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Otc dividend request (OTC products): a trade packet, function 10411 of system 5003.
 */
public class OtcDividendRequest extends TradeRequest {
	public OtcDividendRequest() {
		super(5003, 10411);
	}

	public void setDividendMethod(String value) {
		putParam("dividendmethod", value);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	public void setTaCode(String value) {
		putParam("prodta_no", value);
	}
}
