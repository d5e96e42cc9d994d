package com.wellebex.sdk.common;

import com.wellebex.sdk.model.StockItem;

/**
 * A stock's code and code type, as the quote packets name a stock.
 */
public class CodeInfo extends StockItem {
	private String exchangeType;

	public CodeInfo() {
	}

	public CodeInfo(String code, short codeType) {
		super(code, codeType);
	}

	public CodeInfo(String code, int codeType) {
		super(code, codeType);
	}

	public boolean isSameCode(CodeInfo other) {
		return isSameStock(other);
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}
}
