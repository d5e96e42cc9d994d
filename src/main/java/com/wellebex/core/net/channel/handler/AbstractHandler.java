package com.wellebex.core.net.channel.handler;

import com.wellebex.sdk.comm.net.event.Packet;

/**
 * Handles the packets a channel receives.
 */
public abstract class AbstractHandler {
	public abstract void handle(Packet packet);
}
