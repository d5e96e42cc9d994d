package com.wellebex.sdk.net.app.packet.trade.account;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Account detail query (stock trading): a trade packet, function 416 of system 103.
 */
public class AccountDetailQuery extends TradeRequest {
	public AccountDetailQuery() {
		super(103, 416);
	}
}
