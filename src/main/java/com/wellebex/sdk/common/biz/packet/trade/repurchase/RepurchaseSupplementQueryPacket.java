package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.common.biz.packet.BizPacket;

/**
 * A trade packet, function 28538 of system 103.
 */
public class RepurchaseSupplementQueryPacket extends BizPacket {
	public RepurchaseSupplementQueryPacket() {
		setSystemNo(103);
		setFunctionId(28538);
	}

	public RepurchaseSupplementQueryPacket(byte[] body) {
		super(body);
		setFunctionId(28538);
	}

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
