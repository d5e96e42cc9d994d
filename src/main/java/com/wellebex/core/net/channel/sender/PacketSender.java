package com.wellebex.core.net.channel.sender;

import com.wellebex.core.net.channel.handler.AbstractHandler;
import com.wellebex.sdk.comm.net.event.Packet;

/**
 * Sends packets: a reply to a packet goes to the handler given with it, any other packet the
 * connection receives goes to the connection handler.
 */
public interface PacketSender {
	void send(Packet packet, AbstractHandler responseHandler);

	void setConnectionHandler(AbstractHandler handler);
}
