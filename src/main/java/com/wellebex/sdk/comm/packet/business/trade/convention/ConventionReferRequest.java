package com.wellebex.sdk.comm.packet.business.trade.convention;

/**
 * Convention repurchase refer entrust (9015) on a chosen contract; the reply carries the entrust number.
 */
public class ConventionReferRequest extends ConventionExchangeRequest {
	public static final int FUNCTION_ID = 9015;

	public ConventionReferRequest() {
	}

	public ConventionReferRequest(byte[] body) {
		super(body);
	}
}
