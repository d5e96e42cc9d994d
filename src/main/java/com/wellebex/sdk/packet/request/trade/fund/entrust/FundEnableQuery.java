/*
 * Covers both sides of function 2302 of system 103: the no-argument constructor starts a request,
 * while the byte and Packet constructors wrap a received body whose enable_balance and up_limit
 * columns the getters return as text.
 */
package com.wellebex.sdk.packet.request.trade.fund.entrust;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund enable query (funds): a trade packet, function 2302 of system 103.
 */
public class FundEnableQuery extends TradeRequest {
	/**
	 * Every constructor sets this number, so a request and a reply built from bytes carry the same
	 * function.
	 */
	public static final int FUNCTION_ID = 2302;

	public FundEnableQuery() {
		super(103, FUNCTION_ID);
	}

	public FundEnableQuery(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Takes the packet's body and hands it to the byte constructor; a null packet throws
	 * NullPointerException.
	 */
	public FundEnableQuery(Packet packet) {
		this(packet.getBody());
	}

	public String getEnableBalance() {
		return getString("enable_balance");
	}

	public String getUpLimit() {
		return getString("up_limit");
	}
}
