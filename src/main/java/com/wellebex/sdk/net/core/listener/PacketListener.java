package com.wellebex.sdk.net.core.listener;

import com.wellebex.sdk.comm.net.event.Packet;

/**
 * Receives the packets the server pushes unasked (quote updates for subscribed codes).
 * Called on the connection's reading thread.
 */
public interface PacketListener {
	void onPacket(Packet packet);
}
