package com.wellebex.sdk.net.app.packet.service;

/**
 * Range request (information, push and services): a trade packet, function 833 of system 104.
 */
public class RangeRequest extends PagedRequest {
	public RangeRequest() {
		setFunctionId(833);
	}
}
