package com.wellebex.sdk.common.biz.packet.table;

import com.wellebex.sdk.core.packet.biz.trade.TablePacket;

/**
 * A trade reply shown as a detail list: its columns by index, and the current row's value of each.
 */
public class RecordPacket extends TablePacket {
	public RecordPacket() {
	}

	public RecordPacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public RecordPacket(byte[] body) {
		super(body);
	}

	/** The indexes of the columns a detail shows, in order: those with a title, or all when none has one. */
	public int[] getColumnIds() {
		if (getColumnIndexes().length > 0) {
			return getColumnIndexes();
		}
		int[] ids = new int[getColumnCount()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = i;
		}
		return ids;
	}

	/** The current row's value of a column, or "" when missing. */
	public String getColumnValue(int column) {
		String v = getString(column);
		return v == null ? "" : v;
	}
}
