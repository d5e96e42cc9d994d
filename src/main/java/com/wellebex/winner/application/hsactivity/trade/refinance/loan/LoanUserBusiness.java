/*
 * Trade business for a page. Its one piece of its own behaviour is to supply a LoanUserRequest as
 * the packet to send. handleOtherEvent is empty, so any other event passed to it has no effect.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.business.packet.trade.refinance.LoanUserRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class LoanUserBusiness extends AbstractTradeBusiness implements TradeBusinessCallback {
	public LoanUserBusiness(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public FieldParser onCreatePacket() {
		return new LoanUserRequest();
	}

	@Override
	public void handleOtherEvent(Packet event) {

	} 
}
