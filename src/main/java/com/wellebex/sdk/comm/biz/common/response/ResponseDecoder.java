package com.wellebex.sdk.comm.biz.common.response;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * Reads the text of a server-information reply (function 232): its "info" column.
 */
public class ResponseDecoder extends FieldParser {
	public ResponseDecoder(byte[] body) {
		super(body);
	}

	public String getText() {
		String s = getString("info");
		return s == null ? "" : s;
	}
}
