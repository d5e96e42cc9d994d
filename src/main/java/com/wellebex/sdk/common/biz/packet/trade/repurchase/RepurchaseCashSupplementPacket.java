package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.common.biz.packet.BizPacket;

/**
 * A trade packet, function 7789 of system 103.
 */
public class RepurchaseCashSupplementPacket extends BizPacket {
	public RepurchaseCashSupplementPacket() {
		setSystemNo(103);
		setFunctionId(7789);
	}

	public RepurchaseCashSupplementPacket(byte[] body) {
		super(body);
		setFunctionId(7789);
	}
}
