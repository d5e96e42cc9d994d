package com.wellebex.sdk.comm.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A trade request or reply: a table packet addressed by system number and function id, whose
 * params are the fields of its first row.
 */
public class TradePacket extends FieldParser {
	public TradePacket() {
	}

	public TradePacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public TradePacket(byte[] body) {
		super(body);
	}

	public void putParam(String key, String value) {
		setField(key, value);
	}

	public String getParam(String key) {
		return getString(key);
	}

	/** A value of the current row, by its column name. */
	public String getInfoByKey(String key) {
		return getString(key);
	}
}
