package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.otc.OtcPurchaseRequest;

/**
 * Ifs purchase request (OTC products): a trade packet, function 10604 of system 5003.
 */
public class IfsPurchaseRequest extends OtcPurchaseRequest {
	public IfsPurchaseRequest() {
		setFunctionId(10604);
	}
}
