package com.wellebex.sdk.common.business.packet.trade.fund;

import com.wellebex.sdk.common.business.trade.packets.fund.FundInfoPacket;

public class FundInfo extends FundInfoPacket {
	public FundInfo() {
	}

	public FundInfo(byte[] body) {
		super(body);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
