/*
 * Mutable holder for one holding's figures, keyed by stock code, with plain getters and setters
 * and an optional link to a MenuEntry; no figure is computed here.
 */
package com.wellebex.winner.trade.model;

/**
 * 表示一条持仓记录
 */
public class TradeRecord {
	private String code;		// 股票代码
	private double price;		// 价格
	private double quantity;	// 数量
	private double cost;		// 成本
	private double marketValue;	// 市值
	/**
	 * Stored as a float, unlike the other figures, and only read here through getRatio.
	 */
	private float ratio;		// 比例
	private double income;		// 参考盈亏
	private double dailyProfit;	// 当日盈亏
	private double totalProfit;	// 累计盈亏
	private MenuEntry entry;	// 关联的菜单项

	/**
	 * Only the code is set at construction; every numeric figure starts at 0 until its setter is
	 * called.
	 */
	public TradeRecord(String code) {
		this.code = code;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setEntry(MenuEntry entry) {
		this.entry = entry;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public double getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(double marketValue) {
		this.marketValue = marketValue;
	}

	public float getRatio() {
		return ratio;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public double getCost() {
		return cost;
	}

	public void setIncome(double income) {
		this.income = income;
	}

	public double getIncome() {
		return income;
	}

	public void setDailyProfit(double dailyProfit) {
		this.dailyProfit = dailyProfit;
	}

	public double getDailyProfit() {
		return dailyProfit;
	}

	public void setTotalProfit(double totalProfit) {
		this.totalProfit = totalProfit;
	}

	public double getTotalProfit() {
		return totalProfit;
	}

	public String getCode() {
		return code;
	}
}
