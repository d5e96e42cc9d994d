package com.wellebex.sdk.net.app.packet.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Etf fund entrust request (ETF, bank and cash products): a trade packet, function 9507 of system 103.
 */
public class EtfFundEntrustRequest extends TradeRequest {
	public EtfFundEntrustRequest() {
		super(103, 9507);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setEntrustDate(String value) {
		putParam("entrust_date", value);
	}

	public void setEtfCodeType(String value) {
		putParam("etfcode_type", value);
	}

	public void setRemark(String value) {
		putParam("remark", value);
	}
}
