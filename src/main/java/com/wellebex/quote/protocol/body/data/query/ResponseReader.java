package com.wellebex.quote.protocol.body.data.query;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * The reply of a stock code lookup (function 217 of system 109): one row per matching stock.
 */
public class ResponseReader extends QuotePacket {
	public ResponseReader() {
		setSystemNo(109);
		setFunctionId(217);
	}

	public ResponseReader(byte[] body) {
		super(body);
		setFunctionId(217);
	}

	public String getCode() {
		return getString("code");
	}

	public short getCodeType() {
		return (short) getInt("code_type");
	}

	public String getName() {
		return getString("stock_name");
	}
}
