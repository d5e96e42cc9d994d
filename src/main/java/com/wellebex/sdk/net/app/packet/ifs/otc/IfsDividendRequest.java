package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.otc.OtcDividendRequest;

/**
 * Ifs dividend request (OTC products): a trade packet, function 10608 of system 5003.
 */
public class IfsDividendRequest extends OtcDividendRequest {
	public IfsDividendRequest() {
		setFunctionId(10608);
	}
}
