package com.wellebex.sdk.net.app.packet.trade.bank;

import com.wellebex.sdk.net.app.packet.trade.otc.OtcCancelRequest;

/**
 * Bank cancel request (ETF, bank and cash products): a trade packet, function 8107 of system 103.
 */
public class BankCancelRequest extends OtcCancelRequest {
	public BankCancelRequest() {
		setSystemNo(103);
		setFunctionId(8107);
	}
}
