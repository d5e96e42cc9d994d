package com.wellebex.sdk.net.app.packet.trade.option;

/**
 * Option exercise request (stock options): a trade packet, function 9006 of system 103.
 */
public class OptionExerciseRequest extends OptionEntrustRequest {
	public OptionExerciseRequest() {
		setFunctionId(9006);
	}
}
