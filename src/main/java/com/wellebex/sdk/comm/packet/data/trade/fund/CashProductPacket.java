package com.wellebex.sdk.comm.packet.data.trade.fund;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash product list (7413).
 */
public class CashProductPacket extends TradePacket {
	public static final int FUNCTION_ID = 7413;

	public CashProductPacket(byte[] body) {
		super(body);
	}

	public String getProductCode() {
		return getString("product_code");
	}

	public String getProductName() {
		return getString("product_name");
	}

	public String getCompanyCode() {
		return getString("company_code");
	}

	public String getProductType() {
		return getString("product_type");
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
