package com.wellebex.sdk.net.app.packet.info;

/**
 * Info category request (information, push and services): a trade packet, function 813 of system 104.
 */
public class InfoCategoryRequest extends InfoListRequest {
	public InfoCategoryRequest() {
		setFunctionId(813);
	}
}
