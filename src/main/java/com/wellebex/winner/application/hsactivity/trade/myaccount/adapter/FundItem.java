/*
 * Holds one fund holding as plain strings, set and read through getters and setters.
 * FundListAdapter shows the name, amount and market value in one row; values are kept as given,
 * with no parsing.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

/**
 * One fund holding of the account: its name, units and market value.
 */
public class FundItem {
	private String fundName;
	private String currentAmount;
	private String marketValue;

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public String getCurrentAmount() {
		return currentAmount;
	}

	public void setCurrentAmount(String currentAmount) {
		this.currentAmount = currentAmount;
	}

	public String getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}
}
