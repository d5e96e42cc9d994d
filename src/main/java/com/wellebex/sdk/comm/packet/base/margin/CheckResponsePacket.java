package com.wellebex.sdk.comm.packet.base.margin;

import com.wellebex.sdk.comm.biz.packet.trade.securities.EnableAmountPacket;

/**
 * Enable amount reply of a credit account (301).
 */
public class CheckResponsePacket extends EnableAmountPacket {

	public CheckResponsePacket(byte[] body) {
		super(body);
	}
}
