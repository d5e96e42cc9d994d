/*
 * Query controller that builds a new connect entrust query on each call, with query type "1" and
 * exchange type "S".
 */
package com.wellebex.winner.trade.bus.shengangtong;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectEntrustQueryPacket;
import com.wellebex.winner.trade.query.TradeQueryController;

public class SHQueryRequest extends TradeQueryController {

	@Override
	public FieldParser buildRequest() {
		ConnectEntrustQueryPacket request = new ConnectEntrustQueryPacket();
		request.setQueryType("1");
		request.setExchangeType("S");
		return request;
	}
}
