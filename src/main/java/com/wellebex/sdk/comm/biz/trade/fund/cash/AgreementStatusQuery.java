package com.wellebex.sdk.comm.biz.trade.fund.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash agreement status query (7470); the reply row holds the agreement of the fund account.
 */
public class AgreementStatusQuery extends TradePacket {
	public static final int FUNCTION_ID = 7470;

	public AgreementStatusQuery() {
		super(103, FUNCTION_ID);
	}

	public AgreementStatusQuery(byte[] body) {
		super(body);
	}

	/** The agreement's end date (yyyyMMdd), "0" when it has none. */
	public String getMaxBalance() {
		return getString("end_date");
	}

	public String getFundAccount() {
		return getString("fund_account");
	}

	public String getWarnFlag() {
		return getString("ofcash_status");
	}

	public String getProductId() {
		return getString("fund_code");
	}

	public String getMainAccount() {
		return getString("main_account");
	}

	public String getTransAccount() {
		return getString("trans_account");
	}

	public String getAccountCode() {
		return getString("account_code");
	}

	public String getBalance() {
		return getString("balance");
	}

	public String getReserveAmount() {
		return getString("reserve_amount");
	}
}
