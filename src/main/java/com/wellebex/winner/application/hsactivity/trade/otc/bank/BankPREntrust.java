package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;


/**
 * 银行理财申赎委托查询 (1-21-21-3-8): the subscription and redemption orders (10352, the list the cancel reads).
 */
public class BankPREntrust extends AbstractTradeBusiness implements TradeBusinessCallback {

	public BankPREntrust(AbstractTradePage page) {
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
