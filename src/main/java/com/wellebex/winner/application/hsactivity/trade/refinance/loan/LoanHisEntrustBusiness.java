package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;

/**
 * 转融通历史出借委托查询 (past lending orders; the page adds begin_date and end_date): the refinancing lending query 9058 of system 103, a new packet on each call.
 */
public class LoanHisEntrustBusiness extends AbstractTradeBusiness implements TradeBusinessCallback {
	static final int FUNCTION_ID = 9058;

	public LoanHisEntrustBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		return new FundListResponse(103, FUNCTION_ID);
	}

	@Override
	public void handleOtherEvent(Packet event) {
	}
}
