package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

/**
 * One holding of the account: its name, amounts, prices, market value and income, as the reply gives them.
 */
public class StockItem {
	private String stockName;
	private String currentAmount;
	private String enableAmount;
	private String costPrice;
	private String lastPrice;
	private String marketValue;
	private String incomeBalance;
	private String incomeBalanceRatio;

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getCurrentAmount() {
		return currentAmount;
	}

	public void setCurrentAmount(String currentAmount) {
		this.currentAmount = currentAmount;
	}

	public String getEnableAmount() {
		return enableAmount;
	}

	public void setEnableAmount(String enableAmount) {
		this.enableAmount = enableAmount;
	}

	public String getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	public String getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}

	public String getIncomeBalance() {
		return incomeBalance;
	}

	public void setIncomeBalance(String incomeBalance) {
		this.incomeBalance = incomeBalance;
	}

	public String getIncomeBalanceRatio() {
		return incomeBalanceRatio;
	}

	public void setIncomeBalanceRatio(String incomeBalanceRatio) {
		this.incomeBalanceRatio = incomeBalanceRatio;
	}
}
