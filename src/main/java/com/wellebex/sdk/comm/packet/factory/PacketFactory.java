package com.wellebex.sdk.comm.packet.factory;

import com.wellebex.sdk.comm.net.event.Packet;

/**
 * Makes the holder packet that the packets of one request are added to (see Packet).
 */
public final class PacketFactory {
	private PacketFactory() {
	}

	public static Packet create() {
		return new Packet();
	}

	public static Packet createPacket() {
		return create();
	}
}
