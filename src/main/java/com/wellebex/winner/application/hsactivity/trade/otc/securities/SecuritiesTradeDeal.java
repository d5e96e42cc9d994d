package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.sdk.comm.packet.base.trade.bank.DealHistoryRequest;

/**
 * 收益凭证交易成交查询 (1-21-21-1-12): the deals (the deal query of the history page, without dates).
 */
public class SecuritiesTradeDeal extends AbstractTradeBusiness implements TradeBusinessCallback {

	public SecuritiesTradeDeal(AbstractTradePage page) {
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
		return new DealHistoryRequest();
	}
}
