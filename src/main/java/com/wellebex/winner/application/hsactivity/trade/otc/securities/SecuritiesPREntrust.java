package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;


/**
 * 收益凭证申赎委托查询 (1-21-21-1-7): the subscription and redemption orders (10352, the list the cancel reads).
 */
public class SecuritiesPREntrust extends AbstractTradeBusiness implements TradeBusinessCallback {

	public SecuritiesPREntrust(AbstractTradePage page) {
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
