/*
 * A BizPacket with system 103 and function 28542 and no parameters of its own, unlike the other
 * repurchase packets.
 */
package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.common.biz.packet.BizPacket;

/**
 * A trade packet, function 28542 of system 103.
 */
public class RepurchaseCalendarPacket extends BizPacket {
	public RepurchaseCalendarPacket() {
		setSystemNo(103);
		setFunctionId(28542);
	}

	public RepurchaseCalendarPacket(byte[] body) {
		super(body);
		setFunctionId(28542);
	}
}
