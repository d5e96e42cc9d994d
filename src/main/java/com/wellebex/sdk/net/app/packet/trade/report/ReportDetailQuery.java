package com.wellebex.sdk.net.app.packet.trade.report;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Report detail query (stock trading): a trade packet, function 7272 of system 103.
 */
public class ReportDetailQuery extends TradeRequest {
	public ReportDetailQuery() {
		super(103, 7272);
	}
}
