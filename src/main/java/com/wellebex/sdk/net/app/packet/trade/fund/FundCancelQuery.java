package com.wellebex.sdk.net.app.packet.trade.fund;

/**
 * Fund cancel query (funds): a trade packet, function 7405 of system 103.
 */
public class FundCancelQuery extends FundDividendQuery {
	public FundCancelQuery() {
		setFunctionId(7405);
	}
}
