/*
 * Builds the system-103, function-7790 query keyed by serial number, entrust date, date back and
 * contract id, the same four keys RepurchaseStockSupplementPacket also writes.
 */
package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.common.biz.packet.BizPacket;

/**
 * A trade packet, function 7790 of system 103.
 */
public class RepurchaseSupplementQueryPacket extends BizPacket {
	public RepurchaseSupplementQueryPacket() {
		setSystemNo(103);
		setFunctionId(7790);
	}

	public RepurchaseSupplementQueryPacket(byte[] body) {
		super(body);
		setFunctionId(7790);
	}

	/**
	 * Each setter writes one parameter; none checks its value.
	 */
	public void setSerialNo(String value) {
		putParam("serial_no", value);
	}

	public void setEntrustDate(String value) {
		putParam("entrust_date", value);
	}

	public void setDateBack(String value) {
		putParam("date_back", value);
	}

	public void setContractId(String value) {
		putParam("contract_id", value);
	}
}
