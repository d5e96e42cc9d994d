/*
 * Builds the quote sort request for function 5016 of system 109; each setter turns its number into
 * decimal text and stores it as one field.
 */
package com.wellebex.sdk.protocol.biz.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A quote packet, function 5016 of system 109.
 */
public class QuoteSortPacket extends QuotePacket {
	public QuoteSortPacket() {
		setSystemNo(109);
		setFunctionId(5016);
	}

	public QuoteSortPacket(byte[] body) {
		super(body);
		setFunctionId(5016);
	}

	/**
	 * A short limits count and start index to -32768..32767, and (short) 20 is sent as "20".
	 */
	public void setCount(short value) {
		setField("count", String.valueOf(value));
	}

	public void setMarketType(int value) {
		setField("market_type", String.valueOf(value));
	}

	public void setSortId(int value) {
		setField("sort_id", String.valueOf(value));
	}

	/**
	 * The sort order is a byte, so its value must fit -128..127.
	 */
	public void setSortOrder(byte value) {
		setField("sort_order", String.valueOf(value));
	}

	public void setStartIndex(short value) {
		setField("start_index", String.valueOf(value));
	}
}
