package com.wellebex.core.net.protocol.quote.packet.market.info;

/**
 * A market's figures from the quote init data: its code type, name and how many stocks it lists.
 */
public class MarketInfo {
	public int marketType;
	public String name;
	public short stockCount;

	public MarketInfo(int marketType, String name, int stockCount) {
		this.marketType = marketType;
		this.name = name;
		this.stockCount = (short) stockCount;
	}
}
