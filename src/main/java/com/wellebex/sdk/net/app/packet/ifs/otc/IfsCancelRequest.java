package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Ifs cancel request (OTC products): a trade packet, function 10607 of system 5003.
 */
public class IfsCancelRequest extends TradeRequest {
	public IfsCancelRequest() {
		super(5003, 10607);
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
