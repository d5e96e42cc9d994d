package com.wellebex.core.api.common.message.field;

import com.wellebex.core.api.message.format.dataset.FundListWriter;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * The data sets a message carries: its body table is data set 0.
 */
public class Header {
	private final Packet packet;

	public Header(Packet packet) {
		this.packet = packet;
	}

	public int getDatasetCount() {
		return getDataset(0) == null ? 0 : 1;
	}

	/** The data set of the given number, or null when the message has none. */
	public FundListWriter getDataset(int index) {
		if (index != 0) {
			return null;
		}
		FieldParser table = packet instanceof FieldParser ? (FieldParser) packet : new FieldParser(packet.getBody());
		return table.getColumnCount() == 0 ? null : new FundListWriter(table);
	}
}
