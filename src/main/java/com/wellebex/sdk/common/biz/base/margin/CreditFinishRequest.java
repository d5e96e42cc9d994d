/*
 * Wraps the base date-range query; only the body constructor sets function 28027, and the empty
 * one keeps the base's ids.
 */
package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.trade.request.DateRangeQueryRequest;

/**
 * A trade packet, function 28027 of system 103.
 */
public class CreditFinishRequest extends DateRangeQueryRequest {
	public CreditFinishRequest() {
	}

	public CreditFinishRequest(byte[] body) {
		super(body);
		setFunctionId(28027);
	}
}
