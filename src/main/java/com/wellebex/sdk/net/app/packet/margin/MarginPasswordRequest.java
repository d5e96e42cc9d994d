package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.option.OptionPasswordRequest;

/**
 * Margin password request (margin trading): a trade packet, function 711 of system 112.
 */
public class MarginPasswordRequest extends OptionPasswordRequest {
	public MarginPasswordRequest() {
		setSystemNo(112);
		setFunctionId(711);
	}
}
