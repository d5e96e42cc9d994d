package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.otc.OtcDetailRequest;

/**
 * Ifs entrust request (OTC products): a trade packet, function 10609 of system 5003.
 */
public class IfsEntrustRequest extends OtcDetailRequest {
	public IfsEntrustRequest() {
		setFunctionId(10609);
	}
}
