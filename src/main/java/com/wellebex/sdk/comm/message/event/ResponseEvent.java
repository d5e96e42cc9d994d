package com.wellebex.sdk.comm.message.event;

import com.wellebex.sdk.comm.net.event.Packet;

/**
 * A reply as the trade pages receive it in a Handler's Message: the reply packet's header, error,
 * fields and body.
 */
public class ResponseEvent extends Packet {
	/** Takes the header, error, fields and body of a reply that came off the connection. */
	public ResponseEvent(Packet reply) {
		copyHeader(reply);
		getFields().putAll(reply.getFields());
		setBody(reply.getBody());
	}
}
