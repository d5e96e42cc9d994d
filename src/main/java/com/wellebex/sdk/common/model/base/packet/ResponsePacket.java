package com.wellebex.sdk.common.model.base.packet;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A reply handed to a callback whole: its body is the table the server sent, read by column name.
 */
public class ResponsePacket {
	protected final FieldParser table;

	public ResponsePacket(byte[] body) {
		table = new FieldParser(body);
	}

	public FieldParser getBody() {
		return table;
	}
}
