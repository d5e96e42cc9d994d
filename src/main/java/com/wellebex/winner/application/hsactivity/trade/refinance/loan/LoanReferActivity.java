/*
 * Agrees to extend a lending contract. createRequest lists contracts through the 9057 query shared
 * with LoanContractBusiness, fillDefaults copies compact_id and compact_amount into the two rows,
 * and the confirm prompt repeats them. submitEntrust then sends them as function 9054 of system
 * 103, and handleResponse acts only on that function's reply.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

/**
 * 转融通出借同意展期: agrees to extend a lending contract (its number in the code field, filled
 * from the first contract) by the amount given.
 */
public class LoanReferActivity extends WinnerTradeEntrustPage {

	/**
	 * Builds the request and picks its reply out of the incoming packets.
	 */
	static final int FUNCTION_REFER = 9054;

	@Override
	protected TradeEntrustMainView createEntrustView() {
		// With two keys only, the form has no date or spinner row.
		return new LoanEntrustView(this, new String[] { "合约编号", "展期数量" },
				TradeDateConstants.code, TradeDateConstants.amount);
	}

	@Override
	protected FieldParser createRequest() {
		return new FundListResponse(103, LoanContractBusiness.FUNCTION_ID);
	}

	@Override
	protected void fillDefaults(String name) {
		// The amount starts as the whole contract amount and can be edited before submitting.
		setFieldText(TradeDateConstants.code, getQueryResult().getString("compact_id"));
		setFieldText(TradeDateConstants.amount, getQueryResult().getString("compact_amount"));
	}

	@Override
	protected String getConfirmMessage() {
		return "合约编号：" + getFieldText(TradeDateConstants.code) + "\n展期数量："
				+ getFieldText(TradeDateConstants.amount) + "\n确认同意展期？";
	}

	@Override
	protected void submitEntrust() {
		showProgressDialog();
		// The fields go unchecked: an empty amount is sent as empty text.
		TradeQuery request = new TradeQuery(103, FUNCTION_REFER);
		request.putParam("compact_id", getFieldText(TradeDateConstants.code));
		request.putParam("entrust_amount", getFieldText(TradeDateConstants.amount));
		TradeRequests.sendTradeRequest(request, tradeHandler, false);
	}

	@Override
	protected void handleResponse(Packet packet) {
		super.handleResponse(packet);
		if (packet.getFunctionId() == FUNCTION_REFER) {
			dismissProgressDialog();
			// A nonzero return code shows the server's error text; success shows a fixed notice
			// and leaves the fields as they are.
			if (packet.getReturnCode() != 0) {
				StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
			} else {
				StringUtils.showMessage(this, "同意展期已提交");
			}
		}
	}
}
