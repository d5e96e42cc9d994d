/*
 * Trade business for a page. Its one piece of its own behaviour is to supply a TodayEntrustRequest
 * as the packet to send. handleOtherEvent is empty, so any other event routed to it is dropped.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.business.packet.trade.refinance.TodayEntrustRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class LoanTodayEntrustBusiness extends AbstractTradeBusiness implements TradeBusinessCallback {
	public LoanTodayEntrustBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		return new TodayEntrustRequest();
	}

	@Override
	public void handleOtherEvent(Packet event) {

	} 
}
