package com.wellebex.sdk.common.business.packet.generic;

import com.wellebex.sdk.common.biz.packet.table.RecordPacket;

/**
 * A packet read by column name, like its base RecordPacket.
 */
public class GenericTradePacket extends RecordPacket {
	public GenericTradePacket() {
	}

	public GenericTradePacket(byte[] body) {
		super(body);
	}

	public GenericTradePacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	/** This reply's table, or null when it carried none. */
	public GenericTradePacket getDataSet() {
		return getDataset() == null ? null : this;
	}
}
