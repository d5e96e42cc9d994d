package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Payment request (information, push and services): a trade packet, function 839 of system 104.
 */
public class PaymentRequest extends TradeRequest {
	public PaymentRequest() {
		super(104, 839);
	}

	public void setAmount(long value) {
		putParam("entrust_amount", String.valueOf(value));
	}

	public void setCode(String value) {
		putParam("code", value);
	}

	public void setCodeText(String value) {
		putParam("code_text", value);
	}

	public void setStock(String value) {
		putParam("stock", value);
	}
}
