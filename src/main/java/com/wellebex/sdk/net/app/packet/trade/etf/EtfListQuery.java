package com.wellebex.sdk.net.app.packet.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Etf list query (ETF, bank and cash products): a trade packet, function 9504 of system 103.
 */
public class EtfListQuery extends TradeRequest {
	public EtfListQuery() {
		super(103, 9504);
	}

	public void setEtfCode(String value) {
		putParam("etf_code", value);
	}

	public void setQueryMode(String value) {
		putParam("query_mode", value);
	}
}
