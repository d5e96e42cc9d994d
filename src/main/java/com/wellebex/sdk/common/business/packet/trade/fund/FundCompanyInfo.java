package com.wellebex.sdk.common.business.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A reply read by column name, like its base TradeRequest.
 */
public class FundCompanyInfo extends TradeRequest {
	public FundCompanyInfo() {
	}

	public FundCompanyInfo(byte[] body) {
		super(body);
	}

	public String getBranchNo() {
		return getString("branch_no");
	}
}
