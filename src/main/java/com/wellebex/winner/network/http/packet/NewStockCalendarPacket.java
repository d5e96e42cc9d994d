package com.wellebex.winner.network.http.packet;

/**
 * A new-stock calendar query over HTTP; its URL is the one the named calendar queries
 * (HttpPacket) go to.
 */
public class NewStockCalendarPacket extends HttpPacket {
	public NewStockCalendarPacket(String name) {
		super(name);
	}

	public static void setUrl(String url) {
		HttpPacket.setUrl(url);
	}
}
