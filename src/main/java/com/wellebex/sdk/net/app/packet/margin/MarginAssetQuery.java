package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin asset query (margin trading): a trade packet, function 705 of system 112.
 */
public class MarginAssetQuery extends TradeRequest {
	public MarginAssetQuery() {
		super(112, 705);
	}
}
