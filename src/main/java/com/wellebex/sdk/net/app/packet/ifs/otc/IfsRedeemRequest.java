package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.otc.OtcPurchaseRequest;

/**
 * Ifs redeem request (OTC products): a trade packet, function 10606 of system 5003.
 */
public class IfsRedeemRequest extends OtcPurchaseRequest {
	public IfsRedeemRequest() {
		setFunctionId(10606);
	}
}
