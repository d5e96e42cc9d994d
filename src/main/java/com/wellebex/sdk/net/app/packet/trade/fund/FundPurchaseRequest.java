package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund purchase request (funds): a trade packet, function 7402 of system 103.
 */
public class FundPurchaseRequest extends TradeRequest {
	public FundPurchaseRequest() {
		super(103, 7402);
	}

	public void setAmount(String value) {
		putParam("amount", value);
	}

	public void setChargeType(String value) {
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

	public void setRemark(String value) {
		putParam("remark", value);
	}
}
