package com.wellebex.sdk.net.app.packet.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.bank.BankPurchaseRequest;

/**
 * Cash redeem request (ETF, bank and cash products): a trade packet, function 8204 of system 103.
 */
public class CashRedeemRequest extends BankPurchaseRequest {
	public CashRedeemRequest() {
		setFunctionId(8204);
	}
}
