/*
 * Serves as both the 20027 request and, when built from a body of bytes, its reply. The reply is
 * read for each department's address, name, telephone and region code, all as strings.
 */
package com.wellebex.sdk.comm.packet.trade.info;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Sales department query (20027); one row per department.
 */
public class DepartmentSearchRequest extends TradePacket {
	public static final int FUNCTION_ID = 20027;

	public DepartmentSearchRequest() {
		super(103, FUNCTION_ID);
	}

	public DepartmentSearchRequest(byte[] body) {
		super(body);
	}

	public void setQueryCode(String queryCode) {
		putParam("query_code", queryCode);
	}

	public void setQueryCount(long queryCount) {
		// The long count is sent as its decimal text, so 50 goes out as "50".
		putParam("query_count", String.valueOf(queryCount));
	}

	public String getAddress() {
		return getString("address");
	}

	public String getDepartmentName() {
		return getString("department_name");
	}

	public String getTelephone() {
		return getString("telephone");
	}

	public String getRegionCode() {
		return getString("region_code");
	}
}
