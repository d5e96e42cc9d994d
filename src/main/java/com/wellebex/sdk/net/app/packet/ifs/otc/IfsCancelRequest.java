package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.otc.OtcCancelRequest;

/**
 * Ifs cancel request (OTC products): a trade packet, function 10607 of system 5003.
 */
public class IfsCancelRequest extends OtcCancelRequest {
	public IfsCancelRequest() {
		setFunctionId(10607);
	}
}
