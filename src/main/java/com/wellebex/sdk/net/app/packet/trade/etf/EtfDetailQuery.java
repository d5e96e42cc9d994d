package com.wellebex.sdk.net.app.packet.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Etf detail query (ETF, bank and cash products): a trade packet, function 9502 of system 103.
 */
public class EtfDetailQuery extends TradeRequest {
	public EtfDetailQuery() {
		super(103, 9502);
	}

	public void setEtfCode(String value) {
		putParam("etf_code", value);
	}
}
