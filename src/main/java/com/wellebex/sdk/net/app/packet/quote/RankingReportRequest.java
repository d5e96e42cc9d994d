/*
 * Builds a ranking report quote request, function 1537 of system 109, from paging, market type and
 * sort settings written as decimal text fields. BlockReportRequest and RankingListRequest reuse
 * these setters under their own function ids.
 */
package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * Ranking report request (quotes): a quote packet, function 1537 of system 109.
 */
public class RankingReportRequest extends QuotePacket {
	public RankingReportRequest() {
		super(109, 1537);
	}

	public void setBegin(short value) {
		setField("begin", String.valueOf(value));
	}

	public void setCount(short value) {
		setField("count", String.valueOf(value));
	}

	public void setMarketType(int value) {
		setField("market_type", String.valueOf(value));
	}

	public void setSortField(int value) {
		setField("sort_field", String.valueOf(value));
	}

	/**
	 * The byte is written as its signed decimal value, so 1 becomes "1" and -1 becomes "-1".
	 */
	public void setSortOrder(byte value) {
		setField("sort_order", String.valueOf(value));
	}
}
