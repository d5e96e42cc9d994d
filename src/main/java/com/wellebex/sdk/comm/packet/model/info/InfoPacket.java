package com.wellebex.sdk.comm.packet.model.info;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * An information list: one row per item, read by column name.
 */
public class InfoPacket extends FieldParser {
	public InfoPacket(byte[] body) {
		super(body);
	}
}
