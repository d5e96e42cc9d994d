/*
 * A ReserveChangeRequest whose function id is swapped to 28412 once the parent constructor has
 * run.
 */
package com.wellebex.sdk.comm.biz.trade.fund.cash;

/**
 * Withdraw reserve request (28412).
 */
public class ReserveWithdrawRequest extends ReserveChangeRequest {
	public static final int FUNCTION_ID = 28412;

	public ReserveWithdrawRequest() {
		setFunctionId(FUNCTION_ID);
	}
}
