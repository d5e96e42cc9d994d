package com.wellebex.sdk.core.packet.biz.trade;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * A trade table packet read by column name, like FundListResponse.
 */
public class TablePacket extends TradePacket {
	public TablePacket() {
	}

	public TablePacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public TablePacket(byte[] body) {
		super(body);
	}
}
