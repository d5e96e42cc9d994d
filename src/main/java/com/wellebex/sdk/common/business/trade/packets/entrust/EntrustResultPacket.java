package com.wellebex.sdk.common.business.trade.packets.entrust;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7475 of system 103.
 */
public class EntrustResultPacket extends TradeRequest {
	public EntrustResultPacket() {
		setSystemNo(103);
		setFunctionId(7475);
	}

	public EntrustResultPacket(byte[] body) {
		super(body);
		setFunctionId(7475);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}

	/** "0" when the entrust went through, else the error number. */
	public String getStatus() {
		return getErrorNo();
	}

	public String getSerialNo() {
		return getString("serial_no");
	}
}
