package com.wellebex.sdk.packet.business.common.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund merge entrust packet (funds): a trade packet, function 7444 of system 103.
 */
public class FundMergeEntrustPacket extends TradeRequest {
	public FundMergeEntrustPacket() {
		super(103, 7444);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}
}
