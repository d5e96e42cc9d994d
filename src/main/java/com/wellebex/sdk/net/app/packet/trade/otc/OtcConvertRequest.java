package com.wellebex.sdk.net.app.packet.trade.otc;

/**
 * Otc convert request (OTC products): a trade packet, function 10408 of system 5003.
 */
public class OtcConvertRequest extends OtcTransferRequest {
	public OtcConvertRequest() {
		setFunctionId(10408);
	}
}
