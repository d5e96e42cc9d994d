package com.wellebex.sdk.net.app.packet.info;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Info content request (information, push and services): a trade packet, function 814 of system 104.
 */
public class InfoContentRequest extends TradeRequest {
	public InfoContentRequest() {
		super(104, 814);
	}
}
