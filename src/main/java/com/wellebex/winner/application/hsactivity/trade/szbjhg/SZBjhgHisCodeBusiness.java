/*
 * Gives the page its list request, a FundListResponse built with 103 and 7700, and drops every
 * packet handed to handleOtherEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryCallback;

/**
 * 深圳报价回购历史产品查询 (1-21-23-11): the repurchase products (7700, the quote list of 产品购买)
 * between two dates.
 */
public class SZBjhgHisCodeBusiness extends AbstractTradeBusiness implements HistoryCallback {

	public SZBjhgHisCodeBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		// A new packet is built on every call, so no request state carries over between queries.
		return new FundListResponse(103, 7700);
	}

	/**
	 * Packets passed here have no effect on the page.
	 */
	@Override
	public void handleOtherEvent(Packet packet) {
	}
}
