/*
 * A trade packet for function 7704 of system 103 that carries an entrust date and a serial number,
 * each passed to putParam.
 */
package com.wellebex.protocol.comm.packet.data.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7704 of system 103.
 */
public class ImmediateBuybackPacket extends TradeRequest {
	public ImmediateBuybackPacket() {
		setSystemNo(103);
		setFunctionId(7704);
	}

	/**
	 * Sets only the function id, not the system number.
	 */
	public ImmediateBuybackPacket(byte[] body) {
		super(body);
		setFunctionId(7704);
	}

	public void setEntrustDate(String value) {
		putParam("entrust_date", value);
	}

	public void setSerialNo(String value) {
		putParam("serial_no", value);
	}
}
