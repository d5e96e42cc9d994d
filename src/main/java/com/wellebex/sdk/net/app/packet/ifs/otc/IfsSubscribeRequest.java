package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.otc.OtcPurchaseRequest;

/**
 * Ifs subscribe request (OTC products): a trade packet, function 10605 of system 5003.
 */
public class IfsSubscribeRequest extends OtcPurchaseRequest {
	public IfsSubscribeRequest() {
		setFunctionId(10605);
	}
}
