/*
 * On top of FundInfoPacket, sets system 103 and function 7413 and reads entrust_no;
 * FundInfoResponse extends it with two more readers.
 */
package com.wellebex.sdk.common.business.packet.trade.fund;

import com.wellebex.sdk.common.business.trade.packets.fund.FundInfoPacket;

/**
 * A trade packet, function 7413 of system 103.
 */
public class FundInfo extends FundInfoPacket {
	public FundInfo() {
		setSystemNo(103);
		setFunctionId(7413);
	}

	public FundInfo(byte[] body) {
		super(body);
		setFunctionId(7413);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
