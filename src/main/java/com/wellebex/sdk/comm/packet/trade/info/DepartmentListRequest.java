/*
 * Serves as both the 50203 request, with the query code and count as parameters, and, when built
 * from a body of bytes, its reply, read for region code and name.
 */
package com.wellebex.sdk.comm.packet.trade.info;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Region list query (50203) of the sales departments.
 */
public class DepartmentListRequest extends TradePacket {
	public static final int FUNCTION_ID = 50203;

	public DepartmentListRequest() {
		super(103, FUNCTION_ID);
	}

	public DepartmentListRequest(byte[] body) {
		super(body);
	}

	public void setQueryCode(String queryCode) {
		putParam("query_code", queryCode);
	}

	public void setQueryCount(long queryCount) {
		// The long count is stored as its decimal text, so 20 becomes "20".
		putParam("query_count", String.valueOf(queryCount));
	}

	public String getRegionCode() {
		return getString("region_code");
	}

	public String getRegionName() {
		return getString("region_name");
	}
}
