package com.wellebex.sdk.net.app.packet.trade.otc;

/**
 * Otc modify request (OTC products): a trade packet, function 10410 of system 5003.
 */
public class OtcModifyRequest extends OtcTransferRequest {
	public OtcModifyRequest() {
		setFunctionId(10410);
	}
}
