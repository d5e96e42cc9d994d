package com.wellebex.winner.network.http.packet;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.network.http.HttpRequest;
import com.wellebex.winner.network.http.HttpResponse;

/**
 * A named HTTP quote query (e.g. "purchase_today", "issued_not_listed") and its JSON reply.
 * The name is the path after the new-stock calendar URL; the row count asked for goes as "count".
 */
public class HttpPacket extends RequestPacket {
	private static String url;
	private String name;

	public HttpPacket(String name) {
		this.name = name;
	}

	public HttpPacket(HttpResponse response) {
		super(response);
	}

	/** The new-stock calendar URL (the first of the "new_stock_calendar_quote_url" setting). */
	public static void setUrl(String calendarUrl) {
		url = calendarUrl;
	}

	@Override
	protected String getPath() {
		return name;
	}

	@Override
	public HttpRequest getRequest() {
		HttpRequest request = super.getRequest();
		request.setUrl(url);
		return request;
	}

	public void setCount(String count) {
		putParam("count", count);
	}

	public void setRequestNum(String count) {
		setCount(count);
	}

	public void setParam(String count) {
		setCount(count);
	}

	/** The reply as JSON, or null when it is not JSON. */
	public JSONObject getJson() {
		try {
			return new JSONObject(getText());
		} catch (Exception e) {
			return null;
		}
	}

	public JSONObject getJsonData() {
		return getJson();
	}
}
