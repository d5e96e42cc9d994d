package com.wellebex.sdk.net.app.packet.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Etf entrust request (ETF, bank and cash products): a trade packet, function 9506 of system 103.
 */
public class EtfEntrustRequest extends TradeRequest {
	public EtfEntrustRequest() {
		super(103, 9506);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setComponentCode(String value) {
		putParam("component_code", value);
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
