package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Account request (margin trading): a trade packet, function 700 of system 112.
 */
public class AccountRequest extends TradeRequest {
	public AccountRequest() {
		super(112, 700);
	}
}
