package com.wellebex.sdk.net.app.packet.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.bank.BankPurchaseRequest;

/**
 * Cash purchase request (ETF, bank and cash products): a trade packet, function 8203 of system 103.
 */
public class CashPurchaseRequest extends BankPurchaseRequest {
	public CashPurchaseRequest() {
		setFunctionId(8203);
	}
}
