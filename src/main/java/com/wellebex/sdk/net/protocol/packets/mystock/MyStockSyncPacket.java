package com.wellebex.sdk.net.protocol.packets.mystock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The reply of a my-stocks sync (function 227): one row per stock, code and market type, with the
 * error number as a number.
 */
public class MyStockSyncPacket {
	private final TradeRequest table;

	public MyStockSyncPacket(byte[] body) {
		table = new TradeRequest(body);
	}

	/** The error number, 0 on success or when the reply's number is not numeric. */
	public long getErrorNo() {
		try {
			return Long.parseLong(table.getErrorNo().trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public void beforeFirst() {
		table.beforeFirst();
	}

	public boolean nextRow() {
		return table.nextRow();
	}

	public String getStockCode() {
		return table.getString("stock_code");
	}

	public String getMarketType() {
		return table.getString("market_type");
	}
}
