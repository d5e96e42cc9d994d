package com.wellebex.core.net.channel.handler;

import com.wellebex.sdk.comm.net.event.Packet;

/**
 * Takes the packets a connection receives.
 */
public abstract class AbstractHandler {
	public abstract void handle(Packet packet);
}
