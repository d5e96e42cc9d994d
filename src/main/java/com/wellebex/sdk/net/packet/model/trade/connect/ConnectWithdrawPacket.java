package com.wellebex.sdk.net.packet.model.trade.connect;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Connect withdraw packet (Shanghai-Hong Kong connect): a trade packet, function 7765 of system 103.
 */
public class ConnectWithdrawPacket extends TradeRequest {
	public ConnectWithdrawPacket() {
		super(103, 7765);
	}

	public void setEntrustNo(String value) {
		putParam("entrust_no", value);
	}
}
