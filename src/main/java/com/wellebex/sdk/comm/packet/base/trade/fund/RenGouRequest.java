/*
 * Builds an entrust to system 103 with function id 7401. Besides the exchange, code, account,
 * amount and balance, it carries an apply type, a business type and a risk level. It has no byte[]
 * constructor, so it serves only the outgoing side.
 */
package com.wellebex.sdk.comm.packet.base.trade.fund;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Fund subscription (ren gou) entrust.
 */
public class RenGouRequest extends TradePacket {
	public static final int FUNCTION_ID = 7401;

	public RenGouRequest() {
		super(103, FUNCTION_ID);
	}

	public void setExchangeType(String exchangeType) {
		putParam("exchange_type", exchangeType);
	}

	public void setStockCode(String stockCode) {
		putParam("stock_code", stockCode);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	public void setEntrustAmount(String entrustAmount) {
		putParam("entrust_amount", entrustAmount);
	}

	public void setEntrustBalance(String entrustBalance) {
		putParam("entrust_balance", entrustBalance);
	}

	/**
	 * The apply type, business type and risk level are passed on as given; this class has no check
	 * or default for any of them.
	 */
	public void setApplyType(String applyType) {
		putParam("apply_type", applyType);
	}

	public void setBusinessType(String businessType) {
		putParam("business_type", businessType);
	}

	public void setRiskLevel(String riskLevel) {
		putParam("risk_level", riskLevel);
	}
}
