/*
 * A trade packet for function 7705 of system 103; its setters pass the entrust amount, entrust
 * date, pre-date and serial number to putParam.
 */
package com.wellebex.protocol.comm.packet.data.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7705 of system 103.
 */
public class AppointmentPacket extends TradeRequest {
	public AppointmentPacket() {
		setSystemNo(103);
		setFunctionId(7705);
	}

	public AppointmentPacket(byte[] body) {
		super(body);
		setFunctionId(7705);
	}

	/**
	 * Stored under the key entrust_amount, not amount.
	 */
	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setEntrustDate(String value) {
		putParam("entrust_date", value);
	}

	public void setPreDate(String value) {
		putParam("pre_date", value);
	}

	public void setSerialNo(String value) {
		putParam("serial_no", value);
	}
}
