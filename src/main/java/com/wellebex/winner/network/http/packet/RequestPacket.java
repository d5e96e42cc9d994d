package com.wellebex.winner.network.http.packet;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.http.HttpRequest;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.PathRequest;

import java.nio.charset.StandardCharsets;

/**
 * A request that goes either over the packet connection (as a trade packet) or over HTTP
 * through HttpManager: then its params become the query of the "cloud_server_url" setting + "/" +
 * its path, and the request id comes back as the response's status code.
 */
public class RequestPacket extends TradePacket {
	public RequestPacket() {
	}

	public RequestPacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	/** A reply read from an HTTP response: its body as text (see getText). */
	public RequestPacket(HttpResponse response) {
		body = response == null ? null : response.getBody();
		if (response != null) {
			requestId = response.getStatusCode();
		}
	}

	public void setParameter(String name, String value) {
		putParam(name, value);
	}

	/** The path after the base URL; none by default. */
	protected String getPath() {
		return null;
	}

	/** The HTTP form of this request. */
	public HttpRequest getRequest() {
		PathRequest request = new PathRequest(getPath(), null);
		request.setUrl(AppCore.getInstance().getConfigManager().getConfig("cloud_server_url"));
		for (int c = 0; c < getColumnCount(); c++) {
			setIndex(0);
			String value = getString(c);
			request.addParam(getColumnName(c), value == null ? "" : value);
		}
		request.setStatus(getRequestId());
		return request;
	}

	/** The raw body of an HTTP reply as UTF-8 text, or "" when there is none. */
	public String getText() {
		return body == null ? "" : new String(body, StandardCharsets.UTF_8);
	}
}
