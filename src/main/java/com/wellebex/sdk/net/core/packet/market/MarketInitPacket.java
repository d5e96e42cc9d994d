package com.wellebex.sdk.net.core.packet.market;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;
import java.util.ArrayList;
import java.util.List;

/**
 * Market init packet (information, push and services): a reply read by row, function 5006 of system 104.
 */
public class MarketInitPacket extends TradeRequest {
	public MarketInitPacket(byte[] body) {
		super(body);
		setFunctionId(5006);
	}

	/** The markets of the reply: each row's "market" column. */
	public List<String> getMarkets() {
		List<String> markets = new ArrayList<String>();
		for (int r = 0; r < getRowCount(); r++) {
			setIndex(r);
			markets.add(getString("market"));
		}
		return markets;
	}
}
