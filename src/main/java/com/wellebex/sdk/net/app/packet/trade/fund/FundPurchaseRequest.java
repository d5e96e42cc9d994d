package com.wellebex.sdk.net.app.packet.trade.fund;

/**
 * Fund purchase request (funds): a trade packet, function 7402 of system 103.
 */
public class FundPurchaseRequest extends FundSubscribeRequest {
	public FundPurchaseRequest() {
		setFunctionId(7402);
	}
}
