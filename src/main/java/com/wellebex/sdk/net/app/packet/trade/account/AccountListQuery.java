package com.wellebex.sdk.net.app.packet.trade.account;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Account list query (stock trading): a trade packet, function 415 of system 103.
 */
public class AccountListQuery extends TradeRequest {
	public AccountListQuery() {
		super(103, 415);
	}
}
