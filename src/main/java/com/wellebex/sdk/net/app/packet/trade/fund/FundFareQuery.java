/*
 * Builds a system 103, function 7407 trade request from a fund code, fund company, amount, charge
 * type and exceed flag. Each setter stores one string under a fixed key, the same keys
 * FundSubscribeRequest uses for its matching setters.
 */
package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund fare query (funds): a trade packet, function 7407 of system 103.
 */
public class FundFareQuery extends TradeRequest {
	public FundFareQuery() {
		super(103, 7407);
	}

	public void setAmount(String value) {
		putParam("amount", value);
	}

	public void setChargeType(String value) {
		// The key is spelled charg_type, while OtcDetailRequest's setChargeType writes charge_type
		// instead.
		putParam("charg_type", value);
	}

	public void setExceedFlag(String value) {
		putParam("exceedflag", value);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}
}
