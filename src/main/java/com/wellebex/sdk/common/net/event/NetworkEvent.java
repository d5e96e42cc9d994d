package com.wellebex.sdk.common.net.event;

/**
 * A reply as the trade screens receive it: its data is the body the server sent. Every
 * {@link com.wellebex.sdk.comm.net.event.Packet} is one.
 */
public interface NetworkEvent {
	byte[] getData();
}
