package com.wellebex.winner.model;

import java.text.DecimalFormat;

/**
 * What the stock detail header shows now: the stock and the price format it uses.
 */
public class ColligateState {

	private StockInfo stock;
	private DecimalFormat numberFormat = new DecimalFormat("0.00");

	public StockInfo getStock() {
		return stock;
	}

	public void setStockInfo(StockInfo stock) {
		this.stock = stock;
	}

	public DecimalFormat getNumberFormat() {
		return numberFormat;
	}

	public void setNumberFormat(DecimalFormat numberFormat) {
		this.numberFormat = numberFormat;
	}
}
