package com.wellebex.sdk.net.session.core.data;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A reply handed to a callback whole: its body is the table the server sent, read by column name.
 */
public class ResponseData {
	protected final FieldParser table;

	public ResponseData(byte[] body) {
		table = new FieldParser(body);
	}

	public FieldParser getBody() {
		return table;
	}
}
