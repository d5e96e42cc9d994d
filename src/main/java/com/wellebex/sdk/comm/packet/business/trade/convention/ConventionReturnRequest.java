package com.wellebex.sdk.comm.packet.business.trade.convention;

/**
 * Convention repurchase return entrust (9016) on a chosen contract; the reply carries the entrust number.
 */
public class ConventionReturnRequest extends ConventionReferRequest {
	public static final int FUNCTION_ID = 9016;

	public ConventionReturnRequest() {
		setFunctionId(FUNCTION_ID);
	}

	public ConventionReturnRequest(byte[] body) {
		super(body);
	}
}
