/*
 * Request source for the session request: its payload is the owner's label and session joined by
 * "&", and sent bytes count as upload traffic.
 */
package com.a.c.traffic;

import com.net.connection.RequestSource;

class SessionCallback implements RequestSource {

	final com.a.c.traffic.TrafficRequest outer;

	SessionCallback(com.a.c.traffic.TrafficRequest outer) {
		this.outer = outer;

	}

	@Override
	public Object getPayload() {
		return outer.getSessionKey();
	}

	@Override
	public void onBytesSent(long arg0) {
		outer.recordTraffic(arg0, "UP");
	}

}
