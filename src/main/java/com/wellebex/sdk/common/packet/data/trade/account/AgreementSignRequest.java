/*
 * Agreement signing request: the account info and right tag go in as named text parameters before
 * sending.
 */
package com.wellebex.sdk.common.packet.data.trade.account;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 603 of system 103.
 */
public class AgreementSignRequest extends TradeRequest {
	public AgreementSignRequest() {
		setSystemNo(103);
		setFunctionId(603);
	}

	public AgreementSignRequest(byte[] body) {
		super(body);
		// After super(body), so 603 replaces any id set there.
		setFunctionId(603);
	}

	public void setAccountInfo(String value) {
		putParam("account_info", value);
	}

	public void setRightTag(String value) {
		putParam("right_tag", value);
	}
}
