/*
 * Supplies the page with its query for repurchases not yet due: onCreatePacket builds a new
 * BuybackQueryPacket with query type "1" on every call, and other replies are left unhandled.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.protocol.comm.packet.data.trade.repurchase.BuybackQueryPacket;

/**
 * 未到期金额查询 (1-21-11-11): the repurchases not yet due, as the early buy-back lists them (query type 1).
 */
public class UnfinishCashBusiness extends AbstractTradeBusiness implements TradeBusinessCallback {

	public UnfinishCashBusiness(AbstractTradePage page) {
		super(page);
	}

	/**
	 * Packets outside the query's own reply are dropped; the empty body keeps no state and shows
	 * nothing.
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
