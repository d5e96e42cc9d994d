package com.wellebex.sdk.net.app.packet.push;

/**
 * Push unregister request (information, push and services): a trade packet, function 821 of system 104.
 */
public class PushUnregisterRequest extends PushRegisterRequest {
	public PushUnregisterRequest() {
		setFunctionId(821);
	}
}
