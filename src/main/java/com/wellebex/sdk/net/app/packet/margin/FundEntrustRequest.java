/*
 * Builds a fund entrust request for function 2303 of system 103 from balance, business type and
 * qualify value params, and reads a reply made from a received body or packet back as the same
 * type to get its entrust number.
 */
package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund entrust request (funds): a trade packet, function 2303 of system 103.
 */
public class FundEntrustRequest extends TradeRequest {
	public static final int FUNCTION_ID = 2303;

	public FundEntrustRequest() {
		super(103, FUNCTION_ID);
	}

	/**
	 * The body is parsed first, and the function id is then set to 2303 whatever the body held.
	 */
	public FundEntrustRequest(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public FundEntrustRequest(Packet packet) {
		this(packet.getBody());
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}

	public void setBalance(String value) {
		putParam("entrust_balance", value);
	}

	public void setBusinessType(String value) {
		putParam("busin_type", value);
	}

	public void setQualifyValue(String value) {
		putParam("qualify_value", value);
	}
}
