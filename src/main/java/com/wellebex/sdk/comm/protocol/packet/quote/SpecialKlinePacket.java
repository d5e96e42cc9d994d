package com.wellebex.sdk.comm.protocol.packet.quote;

/**
 * The K-line request of the special markets: the same request and reply as {@link KlinePacket},
 * flagged "special".
 */
public class SpecialKlinePacket extends KlinePacket {
	public SpecialKlinePacket() {
		setField("special", "1");
	}
}
