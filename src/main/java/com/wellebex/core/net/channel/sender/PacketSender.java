package com.wellebex.core.net.channel.sender;

import com.wellebex.core.net.channel.handler.AbstractHandler;
import com.wellebex.sdk.comm.net.event.Packet;

/**
 * Sends packets over a channel. The replies to a packet go to the handler it was sent with; what
 * the server sends unasked goes to the connection handler.
 */
public interface PacketSender {
	void send(Packet packet, AbstractHandler handler);

	void setConnectionHandler(AbstractHandler handler);
}
