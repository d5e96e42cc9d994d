package com.wellebex.sdk.model;

/**
 * A stock as an entrust screen keeps it: code, code type, name and stock type.
 */
public class Stock {
	private String code;
	private int codeType;
	private String stockName;
	private short stockType;

	public Stock() {
	}

	public Stock(String code, int codeType) {
		this.code = code;
		this.codeType = codeType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getStockCode() {
		return code;
	}

	/** The code that names the stock in a StockItem. */
	public String getCodeInfo() {
		return code;
	}

	public int getCodeType() {
		return codeType;
	}

	public void setCodeType(int codeType) {
		this.codeType = codeType;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public short getStockType() {
		return stockType;
	}

	public void setStockType(short stockType) {
		this.stockType = stockType;
	}
}
