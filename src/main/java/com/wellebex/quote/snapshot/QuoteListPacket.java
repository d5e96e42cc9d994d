package com.wellebex.quote.snapshot;

import com.wellebex.core.api.common.message.field.Header;
import com.wellebex.sdk.comm.net.event.Packet;

import java.util.Base64;
import java.util.List;

/**
 * Several quote requests in one (function 36862), and their replies in one. Each row is one item:
 * "function_id" and "item", the item's whole frame ({@link Packet#toBytes()}) in Base64.
 * PacketParser turns an item's frame back into its quote class by the function id.
 * A reply that is a plain quote table (no "item" column) reads each row as a snapshot item.
 */
public class QuoteListPacket extends QuoteBase {
	public static final int FUNCTION_ID = 36862;

	public QuoteListPacket() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public QuoteListPacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/** Adds a request to the list. */
	public void addItem(Packet item) {
		if (item == null) {
			return;
		}
		if (getRowCount() > 0 || findColumn("item") >= 0) {
			appendRow();
		}
		setField("function_id", String.valueOf(item.getFunctionId()));
		setField("item", Base64.getEncoder().encodeToString(item.toBytes()));
	}

	/** Adds a request to the list (not a body of its own, as a plain packet's addRequest). */
	@Override
	public void addRequest(Packet item) {
		addItem(item);
	}

	public void addSnapshot(QuoteSnapshot snapshot) {
		addItem(snapshot);
	}

	public int getItemCount() {
		return getRowCount();
	}

	public int getPacketCount() {
		return getRowCount();
	}

	/** The frame of an item, or null past the end. */
	public byte[] getItem(int i) {
		if (i < 0 || i >= getRowCount()) {
			return null;
		}
		int keep = getIndex();
		setIndex(i);
		try {
			String item = getString("item");
			if (item != null) {
				return Base64.getDecoder().decode(item);
			}
			QuoteSnapshot one = new QuoteSnapshot();
			for (int c = 0; c < getColumnCount(); c++) {
				one.setField(getColumnName(c), getString(c));
			}
			return one.toBytes();
		} finally {
			setIndex(keep);
		}
	}

	public byte[] getItemData(int i) {
		return getItem(i);
	}

	public byte[] getPacketBytes(int i) {
		return getItem(i);
	}

	public byte[] getQuoteData(int i) {
		return getItem(i);
	}

	/** The items, or null when the reply holds none. */
	public List<List<String>> getItems() {
		return getRecords();
	}

	public List<List<String>> getDataList() {
		return getRecords();
	}

	public List<List<String>> getPacketData() {
		return getRecords();
	}

	/** The reply's header, or null when it carried no table. */
	@Override
	public Header getHeader() {
		return getColumnCount() == 0 ? null : super.getHeader();
	}

	/** Adds a request to the list. */
	public void addPacket(Packet item) {
		addItem(item);
	}
}
