package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.sdk.comm.net.event.Packet;

import java.util.List;

/**
 * Several quote requests that go out together under one request id (fields, snapshot and a
 * series for one stock). The parts are the packets added with add; the sender sends each part as
 * its own frame and each comes back as its own reply.
 */
public class QuoteBundle extends Packet {
	public List<Packet> getParts() {
		return getBodies();
	}
}
