/*
 * Builds a futures request on system 111, function 1512, from an amount, bank number, fund
 * password and transfer direction, each passed as a string and stored under its own key.
 */
package com.wellebex.sdk.net.app.packet.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Futures bank transfer (futures): a trade packet, function 1512 of system 111.
 */
public class FuturesBankTransfer extends TradeRequest {
	public FuturesBankTransfer() {
		super(111, 1512);
	}

	public void setAmount(String value) {
		// The amount goes under entrust_amount, whereas EntrustSubmitRequest puts its amount under
		// occur_balance.
		putParam("entrust_amount", value);
	}

	public void setBankNo(String value) {
		putParam("bank_no", value);
	}

	public void setPassword(String value) {
		putParam("fund_password", value);
	}

	public void setTransferDirection(String value) {
		putParam("transfer_direction", value);
	}
}
