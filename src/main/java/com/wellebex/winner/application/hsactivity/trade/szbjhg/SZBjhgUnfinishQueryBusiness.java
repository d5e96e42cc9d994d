package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.BuybackQueryPacket;

/**
 * 深圳报价回购未到期合约查询 (1-21-23-9): the repurchases not yet due, as the early buy-back lists them (query type 1).
 */
public class SZBjhgUnfinishQueryBusiness extends AbstractTradeBusiness implements TradeBusinessCallback {

	public SZBjhgUnfinishQueryBusiness(AbstractTradePage page) {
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
		BuybackQueryPacket query = new BuybackQueryPacket();
		query.setQueryType("1");
		return query;
	}
}
