package com.wellebex.sdk.packet.business.common.trade.entrust;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 301 of system 103.
 */
public class EntrustPacket extends TradeRequest {
	public EntrustPacket() {
		super(103, 301);
	}

	public EntrustPacket(byte[] body) {
		super(body);
		setFunctionId(301);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public void setAgreementNo(String value) {
		putParam("agreement_no", value);
	}

	public void setBusinessType(String value) {
		putParam("business_type", value);
	}

	public void setEntrustWay(String value) {
		putParam("entrust_way", value);
	}

	public void setFlag(String value) {
		putParam("flag", value);
	}
}
