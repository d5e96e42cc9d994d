package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Ifs product query (OTC products): a trade packet, function 10600 of system 5003.
 */
public class IfsProductQuery extends TradeRequest {
	public IfsProductQuery() {
		super(5003, 10600);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
