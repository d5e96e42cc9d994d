/*
 * Supplies the trust delivery list page with its query: onCreatePacket builds a bank deal history
 * request with no fields set, and handleOtherEvent ignores whatever it is given, so the business
 * holds no state.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.sdk.comm.packet.base.trade.bank.DealHistoryRequest;

/**
 * 信托交割流水查询 (1-21-21-2-8): the deliveries (the deal query, without dates, as bank products' delivery history uses).
 */
public class AffianceDelivery extends AbstractTradeBusiness implements TradeBusinessCallback {

	public AffianceDelivery(AbstractTradePage page) {
		super(page);
	}

	/**
	 * Any packet handed here is dropped without effect.
	 */
	@Override
	public void handleOtherEvent(Packet packet) {
	}

	@Override
	public FieldParser onCreatePacket() {
		// A fresh request per call, so no field from an earlier query carries over.
		return new DealHistoryRequest();
	}
}
