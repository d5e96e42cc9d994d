package com.wellebex.sdk.net.app.packet.trade.info;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Code info list query (stock trading): a trade packet, function 7282 of system 103.
 */
public class CodeInfoListQuery extends TradeRequest {
	public CodeInfoListQuery() {
		super(103, 7282);
	}
}
