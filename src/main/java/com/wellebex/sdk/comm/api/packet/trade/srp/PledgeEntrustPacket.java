/*
 * Works both ways: the no-argument constructor builds an entrust request under system 103, filled
 * by six setters that each put one text parameter. The body constructor wraps a reply, read
 * through three getters on the current row.
 */
package com.wellebex.sdk.comm.api.packet.trade.srp;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Pledge financing entrust and its query (28762).
 */
public class PledgeEntrustPacket extends TradePacket {
	public static final int FUNCTION_ID = 28762;

	public PledgeEntrustPacket() {
		super(103, FUNCTION_ID);
	}

	public PledgeEntrustPacket(byte[] body) {
		super(body);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	public void setCode(String code) {
		putParam("code", code);
	}

	public void setEntrustType(String entrustType) {
		putParam("entrust_type", entrustType);
	}

	public void setRemark(String remark) {
		putParam("remark", remark);
	}

	public void setAmount(String amount) {
		putParam("amount", amount);
	}

	public void setInitialParam(String initialParam) {
		putParam("initial_param", initialParam);
	}

	/**
	 * Amounts and balances stay as the text the reply sent, so callers parse them.
	 */
	public String getMaxAmount() {
		return getString("max_amount");
	}

	public String getEnableBalance() {
		return getString("enable_balance");
	}

	public String getRepurchase() {
		return getString("repurchase");
	}
}
