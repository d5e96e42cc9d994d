package com.wellebex.sdk.comm.message.event;

import com.wellebex.sdk.comm.net.event.Packet;

/**
 * A reply as the trade pages receive it in a Handler's Message: the reply packet's header, error
 * and body.
 */
public class ResponseEvent extends Packet {
	public ResponseEvent() {
	}

	/** Takes the header, error and body of a reply that came off the connection. */
	public ResponseEvent(Packet reply) {
		copyHeader(reply);
		setBody(reply.getBody());
	}
}
