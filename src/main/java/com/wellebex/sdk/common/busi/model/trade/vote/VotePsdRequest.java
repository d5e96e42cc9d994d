/*
 * Builds the system-103, function-7806 packet over VotePasswordPacket, adding business type, check
 * code, entrust way and market parameters.
 */
package com.wellebex.sdk.common.busi.model.trade.vote;

import com.wellebex.sdk.comm.packet.trade.stock.vote.VotePasswordPacket;

/**
 * A trade packet, function 7806 of system 103.
 */
public class VotePsdRequest extends VotePasswordPacket {
	public VotePsdRequest() {
		setSystemNo(103);
		setFunctionId(7806);
	}

	public VotePsdRequest(byte[] body) {
		super(body);
		setFunctionId(7806);
	}

	public void setBusinessType(String value) {
		putParam("business_type", value);
	}

	public void setCheckCode(String value) {
		putParam("check_code", value);
	}

	public void setEntrustWay(String value) {
		putParam("entrust_way", value);
	}

	/**
	 * The market goes under exchange_type, the key the order packets here also use for it.
	 */
	public void setMarketType(String value) {
		putParam("exchange_type", value);
	}
}
