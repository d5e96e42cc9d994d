package com.wellebex.sdk.core.model.packet.trade.multibank;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Multi bank account packet (third market, IPO and orders): a reply read by row, function 9520 of system 103.
 */
public class MultiBankAccountPacket extends TradeRequest {
	public MultiBankAccountPacket(byte[] body) {
		super(body);
		setFunctionId(9520);
	}

	public String getAccountCode() {
		return getString("account_code");
	}

	public String getBankName() {
		return getString("bank_name");
	}

	public String getCurrentBalance() {
		return getString("current_balance");
	}

	public String getFundAccount() {
		return getString("fund_account");
	}

	public String getMainFlag() {
		return getString("main_flag");
	}

	public String getMainFlagName() {
		return getString("main_flag_name");
	}

	public String getMoneyType() {
		return getString("money_type");
	}
}
