/*
 * Fund information reply: a FundInfoQuery with the same ids whose getters read the reply's
 * balance, income, value, money type, price, quantity and total asset as text. setCurrentRow picks
 * the row those getters read, so it must be called before them when the reply has several rows.
 */
package com.wellebex.sdk.common.business.trade.packets.fund;

import com.wellebex.sdk.common.business.packets.trade.fund.FundInfoQuery;

/**
 * A trade packet, function 7413 of system 103.
 */
public class FundInfoPacket extends FundInfoQuery {
	public FundInfoPacket() {
		setSystemNo(103);
		// The implicit super() has already set 103 and 7413; these set them again.
		setFunctionId(7413);
	}

	public FundInfoPacket(byte[] body) {
		super(body);
		setFunctionId(7413);
	}

	public String getFundBalance() {
		return getString("fund_balance");
	}

	public String getIncome() {
		return getString("income");
	}

	public String getMarketValue() {
		return getString("market_value");
	}

	public String getMoneyType() {
		return getString("money_type");
	}

	/**
	 * The price is read from entrust_price.
	 */
	public String getPrice() {
		return getString("entrust_price");
	}

	/**
	 * The quantity is read from entrust_amount.
	 */
	public String getQuantity() {
		return getString("entrust_amount");
	}

	public String getTotalAsset() {
		return getString("total_asset");
	}

	/** Makes a row of the reply current. */
	public void setCurrentRow(int value) {
		setIndex(value);
	}
}
