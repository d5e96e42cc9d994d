/*
 * Reads the fund code and fund company from one row of a trade reply; selectItem picks the row
 * that both getters read.
 */
package com.wellebex.api.protocol.packet.business.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7413 of system 103.
 */
public class CashProductList extends TradeRequest {
	public CashProductList() {
		setSystemNo(103);
		setFunctionId(7413);
	}

	public CashProductList(byte[] body) {
		super(body);
		setFunctionId(7413);
	}

	public String getFundCode() {
		return getString("fund_code");
	}

	public String getFundCompany() {
		return getString("fund_company");
	}

	/** Makes a product's row current. */
	public void selectItem(int row) {
		// Rows are numbered as setIndex counts them, and nothing here checks the range.
		setIndex(row);
	}
}
