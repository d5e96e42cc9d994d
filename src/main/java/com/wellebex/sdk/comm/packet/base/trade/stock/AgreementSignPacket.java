package com.wellebex.sdk.comm.packet.base.trade.stock;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Delisting / risk agreement sign (264) of a stock account.
 */
public class AgreementSignPacket extends TradePacket {
	public static final int FUNCTION_ID = 264;

	public AgreementSignPacket() {
		super(103, FUNCTION_ID);
	}

	public AgreementSignPacket(byte[] body) {
		super(body);
	}

	public void setAccountKey(String accountInfo) {
		putParam("account_info", accountInfo);
	}

	public String getResultCode() {
		return getString("result_code");
	}

	public String getResultMessage() {
		return getString("result_message");
	}

	public void setAccountInfo(String accountInfo) {
		putParam("account_info", accountInfo);
	}
}
