package com.wellebex.sdk.net.app.packet.trade.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Otc holding query (OTC products): a trade packet, function 10403 of system 5003.
 */
public class OtcHoldingQuery extends TradeRequest {
	public OtcHoldingQuery() {
		super(5003, 10403);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
