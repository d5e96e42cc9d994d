package com.wellebex.sdk.net.app.packet.trade.bank;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Bank cancel request (ETF, bank and cash products): a trade packet, function 8107 of system 103.
 */
public class BankCancelRequest extends TradeRequest {
	public BankCancelRequest() {
		super(103, 8107);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	public void setSerialNo(String value) {
		putParam("serial_no", value);
	}

	public void setTaCode(String value) {
		putParam("prodta_no", value);
	}
}
