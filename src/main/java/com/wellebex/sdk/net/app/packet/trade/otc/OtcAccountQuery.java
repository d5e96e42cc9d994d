package com.wellebex.sdk.net.app.packet.trade.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Otc account query (OTC products): a trade packet, function 10401 of system 5003.
 */
public class OtcAccountQuery extends TradeRequest {
	public OtcAccountQuery() {
		super(5003, 10401);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
