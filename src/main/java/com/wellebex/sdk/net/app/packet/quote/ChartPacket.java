package com.wellebex.sdk.net.app.packet.quote;

/**
 * Chart packet (quotes): a Hong Kong stock's intraday series, function 769 of system 109, whose reply
 * the detail's handler reads as a RealtimeSeries.
 */
public class ChartPacket extends SeriesPacket {
	public ChartPacket() {
		super(109, 769);
	}
}
