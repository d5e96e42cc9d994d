package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.otc.OtcAccountOpenRequest;

/**
 * Ifs account open request (OTC products): a trade packet, function 10602 of system 5003.
 */
public class IfsAccountOpenRequest extends OtcAccountOpenRequest {
	public IfsAccountOpenRequest() {
		setFunctionId(10602);
	}
}
