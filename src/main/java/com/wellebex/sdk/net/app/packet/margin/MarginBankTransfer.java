/*
 * Builds a margin bank transfer, function 710 of system 112, where each setter puts one named
 * param: amount, bank number, bank and fund passwords, and transfer direction.
 */
package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin bank transfer (margin trading): a trade packet, function 710 of system 112.
 */
public class MarginBankTransfer extends TradeRequest {
	public MarginBankTransfer() {
		super(112, 710);
	}

	/**
	 * The amount goes under entrust_amount, the same key that TradeRequest.setEntrustAmount
	 * writes.
	 */
	public void setAmount(String value) {
		putParam("entrust_amount", value);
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
