/*
 * Gives AbstractTradeBusiness the packet for the lending contract query of the page passed in.
 * LoanAheadReturnActivity and LoanReferActivity reuse FUNCTION_ID to list the same contracts.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;

/**
 * 转融通出借合约查询 (lending contracts): the refinancing lending query 9057 of system 103, a new packet on each call.
 */
public class LoanContractBusiness extends AbstractTradeBusiness implements TradeBusinessCallback {
	static final int FUNCTION_ID = 9057;

	public LoanContractBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		return new FundListResponse(103, FUNCTION_ID);
	}

	/**
	 * Packets other than the query's reply are ignored here.
	 */
	@Override
	public void handleOtherEvent(Packet event) {
	}
}
