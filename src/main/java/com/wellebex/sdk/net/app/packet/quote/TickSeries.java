package com.wellebex.sdk.net.app.packet.quote;

/**
 * Tick series (quotes): a quote packet, function 772 of system 109.
 */
public class TickSeries extends SeriesPacket {
	public TickSeries() {
		super(109, 772);
	}
}
