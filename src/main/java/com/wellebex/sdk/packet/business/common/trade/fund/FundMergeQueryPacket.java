package com.wellebex.sdk.packet.business.common.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund merge query packet (funds): a trade packet, function 7443 of system 103.
 */
public class FundMergeQueryPacket extends TradeRequest {
	public FundMergeQueryPacket() {
		super(103, 7443);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}
}
