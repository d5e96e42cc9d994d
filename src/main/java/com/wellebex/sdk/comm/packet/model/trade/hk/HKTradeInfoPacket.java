package com.wellebex.sdk.comm.packet.model.trade.hk;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * HK connect trade info query (7761): exchange rates and limits of the HK market.
 */
public class HKTradeInfoPacket extends TradePacket {
	public static final int FUNCTION_ID = 7761;

	public HKTradeInfoPacket() {
		super(103, FUNCTION_ID);
	}

	public HKTradeInfoPacket(byte[] body) {
		super(body);
	}

	public void setInfoType(String infoType) {
		putParam("info_type", infoType);
	}
}
