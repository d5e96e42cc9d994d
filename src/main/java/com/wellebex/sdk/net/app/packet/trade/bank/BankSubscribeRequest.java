package com.wellebex.sdk.net.app.packet.trade.bank;

/**
 * Bank subscribe request (ETF, bank and cash products): a trade packet, function 8105 of system 103.
 */
public class BankSubscribeRequest extends BankPurchaseRequest {
	public BankSubscribeRequest() {
		setFunctionId(8105);
	}
}
