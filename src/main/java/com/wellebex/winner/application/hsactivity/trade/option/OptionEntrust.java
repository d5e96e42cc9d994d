/*
 * Builds the option order form, fills in the name and price once a code is typed, and on submit
 * turns the two spinner choices into the order's side and open/close flags. Account, exchange and
 * reply handling come from OptionBusiness: the order's reply is matched through
 * getEntrustFunctionId, while the code lookup's reply, being neither the account reply nor the
 * order reply, reaches handleOtherEvent here.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.app.packet.trade.option.OptionCodeQuery;
import com.wellebex.sdk.net.app.packet.trade.option.OptionEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;

/**
 * 买卖委托 (menu 1-21-24-1-1): an option order, buy or sell ("1"/"2"), to open or to close
 * ("O"/"C"), at a limit price, on the option account.
 */
public class OptionEntrust extends OptionBusiness {

	public OptionEntrust(AbstractTradePage page) {
		super(page);
	}

	/**
	 * Kept because the direction, open/close and price rows live in OptionEntrustView's own map
	 * and are read through getOptionText, while code, name and amount go through the page's
	 * getFieldText.
	 */
	private OptionEntrustView form;

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		form = new OptionEntrustView(getContext());
		return form.addInput(TradeDateConstants.code, "期权代码", false)
				.addInfo(TradeDateConstants.name, "期权名称")
				.addChoice(OptionEntrustView.DIRECTION, "买卖方向", "买入", "卖出")
				.addChoice(OptionEntrustView.OPEN_CLOSE, "开平方向", "开仓", "平仓")
				.addInput(OptionEntrustView.PRICE, "委托价格", true)
				.addInput(TradeDateConstants.amount, "委托数量", true);
	}

	@Override
	int getEntrustFunctionId() {
		return new OptionEntrustRequest().getFunctionId();
	}

	/** A code typed: its option's name and last price (9002), as the form's name and price. */
	@Override
	public void onEntrustViewAction(TradeStateEnum action) {
		if (action == TradeStateEnum.QUERY_CODE) {
			TradeRequests.queryOptionCode(exchangeType, getEntrustPage().getFieldText(TradeDateConstants.code), getHandler());
		}
	}

	@Override
	public void handleOtherEvent(Packet packet) {
		// The progress dialog is closed first, as the base does for every other reply.
		super.handleOtherEvent(packet);
		FieldParser reply = new FieldParser(packet.getData());
		// Only a reply of exactly one row fills the form; zero or several rows leave the name and
		// price as they are.
		if (packet.getFunctionId() == new OptionCodeQuery().getFunctionId() && reply.getRowCount() == 1) {
			reply.setIndex(0);
			getEntrustPage().setFieldText(TradeDateConstants.name, reply.getString("option_name"));
			form.setOptionText(OptionEntrustView.PRICE, reply.getString("last_price"));
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "期权代码：" + getEntrustPage().getFieldText(TradeDateConstants.code) + "\n"
				+ form.getOptionText(OptionEntrustView.DIRECTION) + form.getOptionText(OptionEntrustView.OPEN_CLOSE)
				+ "\n委托价格：" + form.getOptionText(OptionEntrustView.PRICE) + "\n委托数量："
				+ getEntrustPage().getFieldText(TradeDateConstants.amount) + "\n确认提交委托？";
	}

	@Override
	public void onSubmit() {
		// For example 卖出 with 平仓 gives "2" and "C"; any other text, including no selection, gives
		// buy "1" and open "O".
		String bs = "卖出".equals(form.getOptionText(OptionEntrustView.DIRECTION)) ? "2" : "1";
		String oc = "平仓".equals(form.getOptionText(OptionEntrustView.OPEN_CLOSE)) ? "C" : "O";
		getPage().showProgressDialog();
		TradeRequests.entrustOption(optionAccount, getEntrustPage().getFieldText(TradeDateConstants.code), bs, oc,
				getEntrustPage().getFieldText(TradeDateConstants.amount),
				form.getOptionText(OptionEntrustView.PRICE), exchangeType, "0", null, getHandler());
	}
}
