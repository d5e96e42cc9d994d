package com.wellebex.sdk.packet.body.data.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund split request (funds): a trade packet, function 7442 of system 103.
 */
public class FundSplitRequest extends TradeRequest {
	public FundSplitRequest() {
		super(103, 7442);
	}

	public void setAccountCode(String value) {
		putParam("fund_account", value);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}
}
