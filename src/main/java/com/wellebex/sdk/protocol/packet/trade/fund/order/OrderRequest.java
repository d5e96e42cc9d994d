package com.wellebex.sdk.protocol.packet.trade.fund.order;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A fund order, function 2301 of system 103 as the LOF screens' L2301, its kind named by its
 * business type; the futures order screen sends it under its own id.
 */
public class OrderRequest extends TradeRequest {
	public OrderRequest() {
		setSystemNo(103);
		setFunctionId(2301);
	}

	public OrderRequest(byte[] body) {
		super(body);
		setFunctionId(2301);
	}

	public void setAccount(String value) {
		putParam("fund_account", value);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setBsFlag(String value) {
		putParam("entrust_bs", value);
	}

	public void setBusinessType(String value) {
		putParam("business_type", value);
	}

	public void setCode(String value) {
		putParam("stock_code", value);
	}

	public void setHedgeFlag(String value) {
		putParam("hedge_flag", value);
	}

	public void setKey(String value) {
		putParam("key", value);
	}

	public void setOffsetFlag(String value) {
		putParam("offset_flag", value);
	}

	public void setPrice(String value) {
		putParam("entrust_price", value);
	}

	public void setQuantity(String value) {
		putParam("entrust_amount", value);
	}
}
