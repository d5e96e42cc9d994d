package com.wellebex.sdk.net.app.packet.trade.option;

/**
 * Option unlock request (stock options): a trade packet, function 9008 of system 103.
 */
public class OptionUnlockRequest extends OptionLockRequest {
	public OptionUnlockRequest() {
		setFunctionId(9008);
	}
}
