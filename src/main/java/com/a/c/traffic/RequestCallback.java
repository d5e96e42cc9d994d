/*
 * Request source for resending a parked request once a session arrives: its payload is the
 * session's current base URL, and sent bytes count as upload traffic.
 */
package com.a.c.traffic;

import com.net.connection.RequestSource;

class RequestCallback implements RequestSource {

	final com.a.c.traffic.TrafficRequest outer;

	RequestCallback(com.a.c.traffic.TrafficRequest outer) {
		this.outer = outer;

	}

	@Override
	public Object getPayload() {
		return outer.session.getBaseUrl();
	}

	@Override
	public void onBytesSent(long arg0) {
		outer.recordTraffic(arg0, "UP");
	}

}
