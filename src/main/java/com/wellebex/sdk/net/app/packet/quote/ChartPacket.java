package com.wellebex.sdk.net.app.packet.quote;

/**
 * Chart packet (quotes): a quote packet, function 773 of system 109.
 */
public class ChartPacket extends SeriesPacket {
	public ChartPacket() {
		super(109, 773);
	}
}
