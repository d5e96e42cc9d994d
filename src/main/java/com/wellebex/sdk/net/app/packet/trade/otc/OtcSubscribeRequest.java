package com.wellebex.sdk.net.app.packet.trade.otc;

/**
 * Otc subscribe request (OTC products): a trade packet, function 10405 of system 5003.
 */
public class OtcSubscribeRequest extends OtcPurchaseRequest {
	public OtcSubscribeRequest() {
		setFunctionId(10405);
	}
}
