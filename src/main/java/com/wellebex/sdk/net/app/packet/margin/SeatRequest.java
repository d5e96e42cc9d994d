package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Seat request (margin trading): a trade packet, function 707 of system 112.
 */
public class SeatRequest extends TradeRequest {
	public SeatRequest() {
		super(112, 707);
	}
}
