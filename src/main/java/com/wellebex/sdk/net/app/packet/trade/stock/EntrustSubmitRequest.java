/*
 * Builds a system 103, function 500 request carrying a bank number, bank password, fund password
 * and transfer direction, with the amount stored under occur_balance. Each setter writes one
 * string under its own key.
 */
package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Entrust submit request (stock trading): a trade packet, function 500 of system 103.
 */
public class EntrustSubmitRequest extends TradeRequest {
	public EntrustSubmitRequest() {
		super(103, 500);
	}

	public void setAmount(String value) {
		putParam("occur_balance", value);
	}

	public void setBankNo(String value) {
		putParam("bank_no", value);
	}

	public void setBankPassword(String value) {
		putParam("bank_password", value);
	}

	public void setFundPassword(String value) {
		putParam("fund_password", value);
	}

	public void setTransferDirection(String value) {
		putParam("transfer_direction", value);
	}
}
