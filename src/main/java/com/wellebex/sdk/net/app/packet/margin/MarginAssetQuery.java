package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 705 of system 112.
 */
public class MarginAssetQuery extends TradeRequest {
	public MarginAssetQuery() {
		super(112, 705);
	}
}
