/*
 * Queries the trust orders with a bare 10352 packet and leaves the page to show the rows.
 * handleOtherEvent is empty, so no reply other than the list has any effect. AffianceWithdraw
 * lists with the same 10352 query, so both pages show the same orders.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;


/**
 * 信托委托查询 (1-21-21-2-5): the orders (10352, the list the cancel reads).
 */
public class AffianceEntrust extends AbstractTradeBusiness implements TradeBusinessCallback {

	public AffianceEntrust(AbstractTradePage page) {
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
		return new FieldParser(103, 10352);
	}
}
