package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Ifs account query (OTC products): a trade packet, function 10601 of system 5003.
 */
public class IfsAccountQuery extends TradeRequest {
	public IfsAccountQuery() {
		super(5003, 10601);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
