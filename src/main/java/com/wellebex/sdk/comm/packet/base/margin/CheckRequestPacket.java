package com.wellebex.sdk.comm.packet.base.margin;

import com.wellebex.sdk.comm.packet.base.trade.stock.OrderRequestPacket;

/**
 * Buy entrust of a credit account (302 on the margin system).
 */
public class CheckRequestPacket extends OrderRequestPacket {
	public static final int FUNCTION_ID = 302;

	public CheckRequestPacket() {
		setSystemNo(112);
	}
}
