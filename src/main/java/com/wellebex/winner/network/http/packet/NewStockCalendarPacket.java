package com.wellebex.winner.network.http.packet;

/**
 * The new-stock calendar over HTTP: its URL (from the "new_stock_calendar_quote_url" setting) is
 * where the named calendar queries (HttpPacket) go.
 */
public class NewStockCalendarPacket extends HttpPacket {
	public NewStockCalendarPacket(String name) {
		super(name);
	}

	public static void setUrl(String url) {
		RequestPacket.setBaseUrl(url);
	}
}
