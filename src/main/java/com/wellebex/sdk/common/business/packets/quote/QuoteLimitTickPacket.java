package com.wellebex.sdk.common.business.packets.quote;

/**
 * A quote packet, function 1544 of system 109: the limit tick query's packet under the name of its reply.
 */
public class QuoteLimitTickPacket extends QuoteLimitTickQueryPacket {
	public QuoteLimitTickPacket() {
	}

	public QuoteLimitTickPacket(byte[] body) {
		super(body);
	}
}
