package com.wellebex.sdk.comm.packet.data.trade.fund;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash product list (7413): the fund info rows of the cash funds.
 */
public class CashProductPacket extends TradePacket {
	public static final int FUNCTION_ID = 7413;

	public CashProductPacket(byte[] body) {
		super(body);
	}

	public String getProductCode() {
		return getString("fund_code");
	}

	public String getProductName() {
		return getString("fund_name");
	}

	public String getCompanyCode() {
		return getString("fund_company");
	}

	public String getProductType() {
		return getString("ofund_type");
	}

	/** The product of the first row, the one the screens select first; null when there is none. */
	public String getDefaultProduct() {
		int keep = getIndex();
		setIndex(0);
		String code = getProductCode();
		setIndex(keep);
		return code;
	}
}
