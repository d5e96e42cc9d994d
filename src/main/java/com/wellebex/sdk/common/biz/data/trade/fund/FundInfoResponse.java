/*
 * Extends FundInfo, whose constructors already set system 103 and function 7413, so these set the
 * same ids again; adds fund_name and nav readers.
 */
package com.wellebex.sdk.common.biz.data.trade.fund;

import com.wellebex.sdk.common.business.packet.trade.fund.FundInfo;

/**
 * A trade packet, function 7413 of system 103.
 */
public class FundInfoResponse extends FundInfo {
	public FundInfoResponse() {
		setSystemNo(103);
		setFunctionId(7413);
	}

	public FundInfoResponse(byte[] body) {
		super(body);
		setFunctionId(7413);
	}

	public String getFundName() {
		return getString("fund_name");
	}

	public String getNav() {
		return getString("nav");
	}
}
