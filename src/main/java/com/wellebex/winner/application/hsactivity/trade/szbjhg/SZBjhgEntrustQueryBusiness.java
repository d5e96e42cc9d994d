/*
 * Supplies a ContinueEntrustQueryPacket from onCreatePacket as the query and handles no other
 * reply, because handleOtherEvent is left empty.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.ContinueEntrustQueryPacket;

/**
 * 深圳报价回购委托查询 (1-21-23-3): the day's repurchase orders, as 当日委托 lists them.
 */
public class SZBjhgEntrustQueryBusiness extends AbstractTradeBusiness implements TradeBusinessCallback {

	public SZBjhgEntrustQueryBusiness(AbstractTradePage page) {
		super(page);
	}

	/**
	 * Packets other than the list reply are ignored.
	 */
	@Override
	public void handleOtherEvent(Packet packet) {
	}

	@Override
	public FieldParser onCreatePacket() {
		// A new packet on each call, so repeated queries share no request state.
		return new ContinueEntrustQueryPacket();
	}
}
