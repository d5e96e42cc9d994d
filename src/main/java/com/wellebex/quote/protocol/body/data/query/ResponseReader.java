package com.wellebex.quote.protocol.body.data.query;

import com.wellebex.quote.snapshot.QuotePacket;

public class ResponseReader extends QuotePacket {
	public ResponseReader() {
		setSystemNo(109);
		setFunctionId(217);
	}

	public ResponseReader(byte[] body) {
		super(body);
		setFunctionId(217);
	}

	public short getCode() {
		return (short) getInt("stock_code");
	}

	public short getCodeType() {
		return (short) getInt("code_type");
	}

	public String getName() {
		return getString("name");
	}
}
