/*
 * Sends a system-103, function-702 order with a credit_flag parameter and reads the entrust_no
 * column of its reply; EntrustRequest has the same ids and reader.
 */
package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.common.business.packet.DataSetPacket;

/**
 * A trade packet, function 702 of system 103.
 */
public class MarginEntrustPacket extends DataSetPacket {
	public MarginEntrustPacket() {
		setSystemNo(103);
		setFunctionId(702);
	}

	public MarginEntrustPacket(byte[] body) {
		super(body);
		setFunctionId(702);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}

	public void setCreditFlag(String value) {
		putParam("credit_flag", value);
	}
}
