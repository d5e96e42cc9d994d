/*
 * Queries the shares held with a 103 packet whose function id is
 * AvailableSharesResponse.FUNCTION_ID, and leaves showing the reply rows to the page.
 * handleOtherEvent does nothing, so any other packet is dropped. Taking the id from the response
 * class keeps the request and the reply parser on one function id.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.sdk.comm.packet.base.trade.bank.AvailableSharesResponse;

/**
 * 信托份额查询 (1-21-21-2-4): the shares held (10351, as the redemption reads them).
 */
public class AffianceShare extends AbstractTradeBusiness implements TradeBusinessCallback {

	public AffianceShare(AbstractTradePage page) {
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
		return new FieldParser(103, AvailableSharesResponse.FUNCTION_ID);
	}
}
