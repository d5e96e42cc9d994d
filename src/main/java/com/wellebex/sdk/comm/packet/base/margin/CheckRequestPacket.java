package com.wellebex.sdk.comm.packet.base.margin;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;

/**
 * Buy entrust of a credit account (302 on the margin system).
 */
public class CheckRequestPacket extends AuthProductResponse {
	public static final int FUNCTION_ID = 302;

	public CheckRequestPacket() {
		super(112, FUNCTION_ID);
	}

	public void setExchangeType(String exchangeType) {
		putParam("exchange_type", exchangeType);
	}

	public void setStockCode(String stockCode) {
		putParam("stock_code", stockCode);
	}

	public void setEntrustAmount(String entrustAmount) {
		putParam("entrust_amount", entrustAmount);
	}

	public void setEntrustPrice(String entrustPrice) {
		putParam("entrust_price", entrustPrice);
	}

	public void setEntrustBs(String entrustBs) {
		putParam("entrust_bs", entrustBs);
	}

	public void setEntrustProp(String entrustProp) {
		putParam("entrust_prop", entrustProp);
	}

	public void setFlag(String flag) {
		putParam("flag", flag);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}
}
