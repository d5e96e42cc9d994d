package com.wellebex.sdk.model;

/**
 * A stock as the quote and trade packets name it: its code and its code type. The code type holds
 * the market in its high nibble (0x1000 A shares, 0x2000 Hong Kong, 0x4000 futures...), the
 * exchange in the next one and the kind of security in the low byte. The text form is
 * "codeType-code", e.g. "4352-1A0001". A holding row also carries its trade figures as text.
 */
public class StockItem implements java.io.Serializable {
	private String code = "";
	private int codeType;
	private String name = "";

	private String stockName;
	private String marketValue;
	private String incomeBalance;
	private String incomeBalanceRatio;
	private String currentAmount;
	private String enableAmount;
	private String costPrice;
	private String lastPrice;

	public StockItem() {
	}

	public StockItem(String code, int codeType) {
		this.code = code == null ? "" : code;
		this.codeType = codeType;
	}

	public StockItem(String code, int codeType, String name) {
		this(code, codeType);
		this.name = name == null ? "" : name;
	}

	/** From the text form "codeType-code"; a plain code leaves the code type 0. */
	public StockItem(String fullCode) {
		if (fullCode == null) {
			return;
		}
		int dash = fullCode.indexOf('-');
		if (dash > 0) {
			try {
				codeType = Integer.parseInt(fullCode.substring(0, dash).trim());
				code = fullCode.substring(dash + 1).trim();
				return;
			} catch (NumberFormatException e) {
				// not a code type: the whole text is the code
			}
		}
		code = fullCode.trim();
	}

	public StockItem(StockItem other) {
		if (other != null) {
			code = other.code;
			codeType = other.codeType;
			name = other.name;
		}
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code == null ? "" : code;
	}

	public int getCodeType() {
		return codeType;
	}

	public void setCodeType(int codeType) {
		this.codeType = codeType;
	}

	public int getType() {
		return codeType;
	}

	public void setType(int codeType) {
		this.codeType = codeType;
	}

	public void setMarket(int codeType) {
		this.codeType = codeType;
	}

	public void setMarketType(int codeType) {
		this.codeType = codeType;
	}

	/** The market: the high nibble of the code type. */
	public int getMarket() {
		return codeType & 0xF000;
	}

	public int getMarketType() {
		return getMarket();
	}

	/** The exchange within the market: the second nibble. */
	public int getCategory() {
		return (codeType & 0x0F00) >> 8;
	}

	/** The kind of security: the low byte. */
	public int getKind() {
		return codeType & 0x00FF;
	}

	public int getSubType() {
		return getKind();
	}

	public int getSubKind() {
		return codeType & 0x000F;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name == null ? "" : name;
	}

	public StockItem getCodeInfo() {
		return this;
	}

	public StockItem getStockItem() {
		return this;
	}

	public String getFullCode() {
		return codeType + "-" + code;
	}

	public boolean isSameStock(StockItem other) {
		return other != null && codeType == other.codeType && code.equals(other.code);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StockItem && isSameStock((StockItem) o);
	}

	@Override
	public int hashCode() {
		return code.hashCode() * 31 + codeType;
	}

	@Override
	public String toString() {
		return getFullCode();
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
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
}
