package com.wellebex.sdk.protocol.body.packet.snapshot.entry.market;

/**
 * One kind of stock of a market as the quote init data lists it (its code type, name, price
 * scale and unit, trading minutes), or one stock when made from a code.
 */
public class StockEntry {
	/** The code type this entry stands for. */
	public int code;
	public int id;
	public int marketType;
	public String name;
	/** The price unit too, under the name the index strip reads it by. */
	public int priceScale = 1000;
	public int priceUnit = 1000;
	/** Decimals a price shows. */
	public int decimals = 2;
	/** The price unit too, under the name some screens read it by. */
	public int unit = 1000;
	/** Shares a lot. */
	public int tradeUnit = 100;
	public int sortKey;
	public int count;
	/** Trading minutes a day. */
	public short tradeMinutes = 240;
	private String stockCode;

	public StockEntry() {
	}

	public StockEntry(String stockCode, short codeType) {
		this.stockCode = stockCode;
		this.code = codeType;
		this.id = codeType;
		this.marketType = codeType & 0xFF00;
	}

	/** The stock code, or the code type as text for a kind of stock. */
	public String getCode() {
		return stockCode != null ? stockCode : String.valueOf(code);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
