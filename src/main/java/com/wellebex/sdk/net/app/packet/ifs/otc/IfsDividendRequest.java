package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Ifs dividend request (OTC products): a trade packet, function 10608 of system 5003.
 */
public class IfsDividendRequest extends TradeRequest {
	public IfsDividendRequest() {
		super(5003, 10608);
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
