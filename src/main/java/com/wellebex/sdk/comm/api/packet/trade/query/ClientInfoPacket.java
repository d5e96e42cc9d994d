package com.wellebex.sdk.comm.api.packet.trade.query;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Client information request: carries the client id.
 */
public class ClientInfoPacket extends TradePacket {
	public ClientInfoPacket() {
		super();
	}

	public void setClientId(String clientId) {
		putParam("client_id", clientId);
	}
}
