/*
 * Provides the packet for a bank trade entrust page: every onCreatePacket call returns a new
 * EntrustRequest, and packets reaching handleOtherEvent cause no action.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class BankTradeEntrust extends AbstractTradeBusiness
		implements TradeBusinessCallback {

	public BankTradeEntrust(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(Packet packet) {
	}

	@Override
	public FieldParser onCreatePacket() {
		// A fresh request on each call means nothing set on an earlier entrust carries over.
		return new EntrustRequest();
	}

}
