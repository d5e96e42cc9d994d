package com.wellebex.sdk.net.app.packet.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Etf code query (ETF, bank and cash products): a trade packet, function 9505 of system 103.
 */
public class EtfCodeQuery extends TradeRequest {
	public EtfCodeQuery() {
		super(103, 9505);
	}

	public void setDate(String value) {
		putParam("date", value);
	}

	public void setEtfCodeType(String value) {
		putParam("etfcode_type", value);
	}
}
