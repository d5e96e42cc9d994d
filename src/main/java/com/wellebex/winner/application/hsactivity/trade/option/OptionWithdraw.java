/*
 * Lists today's cancellable option orders with trade query 9012 and action_in "1", and gives each
 * row a single 撤单 option. On submit, a 9016 request is built from the chosen row's entrust number,
 * exchange type and option account. The reply handler reacts only to that cancel function: a
 * non-zero return code shows the error text, and success re-sends the list query. onCreatePacket
 * reads getListFunctionId, so a subclass that changes the list function also changes what the
 * refresh asks for.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeActionListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

/**
 * 委托撤单 (menu 1-21-24-1-4): today's option orders that may be cancelled (9012 with
 * action_in "1"); the row's 撤单 cancels it by its entrust number (9016), and the list is asked
 * again.
 */
public class OptionWithdraw extends AbstractTradeBusiness implements TradeActionListener {

	static final int FUNCTION_LIST = 9012;
	static final int FUNCTION_CANCEL = 9016;

	public OptionWithdraw(AbstractTradePage page) {
		super(page);
	}

	/** The list query; the non-trade cancel lists another business. */
	int getListFunctionId() {
		return FUNCTION_LIST;
	}

	@Override
	public FieldParser onCreatePacket() {
		TradeQuery query = new TradeQuery(103, getListFunctionId());
		query.putParam("action_in", "1");
		return query;
	}

	@Override
	public OptionAdapter onCreateOptionAdapter() {
		OptionAdapter options = new OptionAdapter(getContext());
		options.addOption("撤单");
		return options;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确认撤单？";
	}

	@Override
	public int getWithdrawFunctionId() {
		return FUNCTION_CANCEL;
	}

	@Override
	public void onSubmit(int index) {
		// The three keys are copied from the tapped row of the list reply, so the cancel names the
		// order the user saw in that row.
		FundListResponse row = ((WinnerTradeTablePage) getPage()).getRowPacket(index);
		TradeQuery cancel = new TradeQuery(103, getWithdrawFunctionId());
		cancel.putParam("entrust_no", row.getString("entrust_no"));
		cancel.putParam("exchange_type", row.getString("exchange_type"));
		cancel.putParam("option_account", row.getString("option_account"));
		getPage().showProgressDialog();
		TradeRequests.sendTradeRequest(cancel, getHandler(), false);
	}

	@Override
	public void handleOtherEvent(Packet packet) {
		// The dialog is closed before the function check, so a reply for any function, not only
		// 9016, ends the progress shown by onSubmit.
		getPage().dismissProgressDialog();
		if (packet.getFunctionId() != getWithdrawFunctionId()) {
			return;
		}
		if (packet.getReturnCode() != 0) {
			StringUtils.showMessage(getContext(), "撤单失败。" + packet.getErrorInfo());
		} else {
			StringUtils.showMessage(getContext(), "撤单已提交");
			// The refresh is a new packet from onCreatePacket, so it carries the same function id
			// and action_in "1" as the first list request.
			TradeRequests.sendTradeRequest((TradeQuery) onCreatePacket(), getHandler(), true);
		}
	}
}
