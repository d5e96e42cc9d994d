package com.wellebex.sdk.net.app.packet.quote;

/**
 * Ranking list request (quotes): a quote packet, function 1538 of system 109.
 */
public class RankingListRequest extends RankingReportRequest {
	public RankingListRequest() {
		setFunctionId(1538);
	}
}
