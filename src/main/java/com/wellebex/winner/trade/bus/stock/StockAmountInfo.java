/*
 * Holds position figures for one stock and estimates their value: getEstimatedAmount multiplies
 * current plus business amount by the previous close, e.g. (100 + 200) × 10.5 = 3150, and returns
 * 0 while currentAmount still has its -1 default.
 */
package com.wellebex.winner.trade.bus.stock;

class StockAmountInfo {
	public double currentAmount = -1;
	public double businessAmount = 0;
	public double preClosePrice = 0;
	public long stockType = 0;
	public String exchangeType;

	public double getEstimatedAmount() {
		// 存在默认值因此不为-1, 则当前余额和成交量相加
		if (-1 != currentAmount) {
			return (currentAmount + businessAmount) * preClosePrice;
		}
		return 0;
	}

	@Override
	public String toString() {
		return "{'current_amount'=" + currentAmount + ", 'preCloseprice'="
				+ preClosePrice + ", 'bussinessAmount'=" + businessAmount
				+ ", 'stockType'=" + stockType + ", 'exchangeType'='"
				+ exchangeType + "'}";
	}
}
