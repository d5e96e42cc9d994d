/*
 * Builds a quote request of system 109, function 217, carrying codes, start index and request
 * count as text fields, and reads the code, code type and exchange type from a reply row.
 */
package com.wellebex.sdk.net.packet.biz.market;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * Stock snapshot packet (quotes): a quote packet, function 217 of system 109.
 */
public class StockSnapshotPacket extends QuotePacket {
	public StockSnapshotPacket() {
		super(109, 217);
	}

	public StockSnapshotPacket(byte[] body) {
		super(body);
		// Stamps a reply parsed from bytes with function 217, matching the request side.
		setFunctionId(217);
	}

	public int getCodeType() {
		return getInt("code_type");
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}

	public String getStockCode() {
		return getString("code");
	}

	public void setRequestCount(long value) {
		setField("request_count", String.valueOf(value));
	}

	public void setStartIndex(long value) {
		setField("start_index", String.valueOf(value));
	}

	public void setStockCodes(String value) {
		setField("codes", value);
	}
}
