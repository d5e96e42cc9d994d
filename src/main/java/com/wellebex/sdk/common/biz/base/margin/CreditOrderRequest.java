/*
 * A MarginBuyRequest: the empty constructor inherits system 103 and function 702 from it, and the
 * body constructor sets 702 again.
 */
package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.common.business.packet.margin.MarginBuyRequest;

/**
 * A trade packet, function 702 of system 103.
 */
public class CreditOrderRequest extends MarginBuyRequest {
	public CreditOrderRequest() {
	}

	public CreditOrderRequest(byte[] body) {
		super(body);
		setFunctionId(702);
	}
}
