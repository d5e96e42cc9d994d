/*
 * Builds the system-103, function-7789 request; its setters write eight parameters, four of which
 * (serial_no, entrust_date, date_back, contract_id) are the same keys
 * RepurchaseSupplementQueryPacket sends.
 */
package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.common.biz.packet.BizPacket;

/**
 * A trade packet, function 7789 of system 103.
 */
public class RepurchaseStockSupplementPacket extends BizPacket {
	public RepurchaseStockSupplementPacket() {
		setSystemNo(103);
		setFunctionId(7789);
	}

	public RepurchaseStockSupplementPacket(byte[] body) {
		super(body);
		setFunctionId(7789);
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}

	public void setRemark(String value) {
		putParam("remark", value);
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

	/**
	 * back_balance is written as given; the string is not checked or parsed here.
	 */
	public void setBackBalance(String value) {
		putParam("back_balance", value);
	}

	/**
	 * entrust_no names an order here; EntrustMessage and MarginEntrustPacket read the same key
	 * from replies.
	 */
	public void setEntrustNo(String value) {
		putParam("entrust_no", value);
	}

	public void setContractId(String value) {
		putParam("contract_id", value);
	}
}
