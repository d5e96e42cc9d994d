package com.wellebex.sdk.comm.api.packet.trade.account;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * User information reply of a trade login.
 */
public class UserInfoPacket extends TradePacket {
	public UserInfoPacket(byte[] body) {
		super(body);
	}

	public String getClientId() {
		return getString("client_id");
	}
}
