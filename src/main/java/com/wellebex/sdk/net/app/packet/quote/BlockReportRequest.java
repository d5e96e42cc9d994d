package com.wellebex.sdk.net.app.packet.quote;

/**
 * Block report request (quotes): a quote packet, function 1539 of system 109.
 */
public class BlockReportRequest extends RankingReportRequest {
	public BlockReportRequest() {
		setFunctionId(1539);
	}
}
