package com.wellebex.sdk.net.app.packet.trade.bank;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Bank redeem request (ETF, bank and cash products): a trade packet, function 8106 of system 103.
 */
public class BankRedeemRequest extends TradeRequest {
	public BankRedeemRequest() {
		super(103, 8106);
	}

	public void setAmount(String value) {
		putParam("entrust_balance", value);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	public void setTaCode(String value) {
		putParam("prodta_no", value);
	}

	public void setTargetCode(String value) {
		putParam("target_code", value);
	}
}
