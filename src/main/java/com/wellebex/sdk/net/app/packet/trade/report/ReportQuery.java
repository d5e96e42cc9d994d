package com.wellebex.sdk.net.app.packet.trade.report;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Report query (stock trading): a trade packet, function 7271 of system 103.
 */
public class ReportQuery extends TradeRequest {
	public ReportQuery() {
		super(103, 7271);
	}
}
