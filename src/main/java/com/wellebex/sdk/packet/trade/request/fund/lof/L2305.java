package com.wellebex.sdk.packet.trade.request.fund.lof;

/**
 * L2305 (funds): a trade packet, function 2305 of system 103.
 */
public class L2305 extends L2301 {
	public L2305() {
		setFunctionId(2305);
	}
}
