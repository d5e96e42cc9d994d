package com.wellebex.winner.network.http.packet;

import com.wellebex.winner.network.http.HttpRequest;

/**
 * A new-stock quote query over HTTP, sent to its own URL (the second of the
 * "new_stock_calendar_quote_url" setting).
 */
public class NewStockQuotePacket extends HttpPacket {
	private static String url;

	public NewStockQuotePacket(String name) {
		super(name);
	}

	public static void setUrl(String quoteUrl) {
		url = quoteUrl;
	}

	@Override
	public HttpRequest getRequest() {
		HttpRequest request = super.getRequest();
		request.setUrl(url);
		return request;
	}
}
