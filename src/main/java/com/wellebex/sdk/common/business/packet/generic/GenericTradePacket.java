package com.wellebex.sdk.common.business.packet.generic;

import com.wellebex.sdk.common.biz.packet.table.RecordPacket;

public class GenericTradePacket extends RecordPacket {
	public GenericTradePacket() {
	}

	public GenericTradePacket(byte[] body) {
		super(body);
	}
}
