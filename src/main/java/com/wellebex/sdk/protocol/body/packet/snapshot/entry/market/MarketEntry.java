package com.wellebex.sdk.protocol.body.packet.snapshot.entry.market;

/**
 * A market of the quote init data: its market code (as {@code market.type} and {@code type.code})
 * and its name.
 */
public class MarketEntry {
	public static class Market {
		public int type;
	}

	public static class Type {
		public int code;
	}

	public final Market market = new Market();
	public final Type type = new Type();
	public String name;
	public String tradeTime;

	public MarketEntry(int code, String name) {
		market.type = code;
		type.code = code;
		this.name = name;
	}
}
