package com.wellebex.core.net.protocol.quote.packet;

import com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;

/**
 * The markets' figures, read from the current quote init data.
 */
public class MarketInfoManager {
	private static final MarketInfoManager INSTANCE = new MarketInfoManager();

	public static MarketInfoManager getInstance() {
		return INSTANCE;
	}

	/** A code type's market info, or null before the init data came or for an unknown type. */
	public MarketInfo getMarketInfo(int codeType) {
		NumberFormats formats = NumberFormats.getInstance();
		StockEntry e = formats == null ? null : formats.findEntry(codeType);
		return e == null ? null : new MarketInfo(e.code, e.name, e.count);
	}
}
