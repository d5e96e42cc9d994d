package com.wellebex.sdk.packet.business.common.trade.entrust;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A stock entrust (function 302); with flag "1" it only asks how much can be bought (function 301),
 * and the reply reads the enable amount.
 */
public class EntrustPacket extends TradeRequest {
	public EntrustPacket() {
		super(103, 302);
	}

	public EntrustPacket(byte[] body) {
		super(body);
		setFunctionId(302);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public void setAgreementNo(String value) {
		putParam("confer_no", value);
	}

	public void setBusinessType(String value) {
		putParam("busin_type", value);
	}

	public void setEntrustWay(String value) {
		putParam("entrust_way", value);
	}

	public void setFlag(String value) {
		putParam("flag", value);
		setFunctionId("1".equals(value) ? 301 : 302);
	}
}
