/*
 * Supplies the trust product list page with its query, a generic packet built with 103 and 10300;
 * the bank and securities product info pages subclass this class unchanged and so send the same
 * query.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;


/**
 * 信托产品信息 (1-21-21-2-2): the products (10300, the product query of the OTC entrust pages).
 */
public class AffianceInfo extends AbstractTradeBusiness implements TradeBusinessCallback {

	public AffianceInfo(AbstractTradePage page) {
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
		// A new packet is built on each call with no fields set, so every query starts empty.
		return new FieldParser(103, 10300);
	}
}
