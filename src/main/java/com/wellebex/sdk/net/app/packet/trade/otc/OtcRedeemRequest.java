package com.wellebex.sdk.net.app.packet.trade.otc;

/**
 * Otc redeem request (OTC products): a trade packet, function 10406 of system 5003.
 */
public class OtcRedeemRequest extends OtcPurchaseRequest {
	public OtcRedeemRequest() {
		setFunctionId(10406);
	}
}
