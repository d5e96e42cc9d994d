/*
 * Builds an OTC request on system 5003, function 10412, from product and TA codes, TA and trading
 * accounts, price, amount, balance, charge type and remark. Each setter stores one string under a
 * fixed key, so the caller formats numbers and chooses which fields to fill.
 */
package com.wellebex.sdk.net.app.packet.trade.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Otc detail request (OTC products): a trade packet, function 10412 of system 5003.
 */
public class OtcDetailRequest extends TradeRequest {
	public OtcDetailRequest() {
		super(5003, 10412);
	}

	/**
	 * Amount and balance travel under separate keys, entrust_amount and entrust_balance, so
	 * setting one does not fill the other.
	 */
	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setBalance(String value) {
		putParam("entrust_balance", value);
	}

	public void setChargeType(String value) {
		putParam("charge_type", value);
	}

	public void setPrice(String value) {
		putParam("entrust_price", value);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	public void setRemark(String value) {
		putParam("remark", value);
	}

	public void setTaAccount(String value) {
		putParam("ta_account", value);
	}

	public void setTaCode(String value) {
		putParam("prodta_no", value);
	}

	public void setTransAccount(String value) {
		putParam("trans_account", value);
	}
}
