package com.wellebex.sdk.comm.packet.biz.trade;

/**
 * A trade request or reply table whose function id the caller gives, such as the batch withdraw (1741).
 */
public class TradeDataPacket extends TradePacket {
	public TradeDataPacket(byte[] body) {
		super(body);
	}

	public TradeDataPacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public String getChangeReason() {
		return getString("change_reason");
	}
}
