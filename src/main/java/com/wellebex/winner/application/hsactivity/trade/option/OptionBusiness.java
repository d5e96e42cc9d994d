package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.app.packet.trade.option.OptionAccountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.winner.navigation.StringUtils;

/**
 * What the option entrust businesses share: the page first asks the option account (9001), whose
 * reply gives the account and exchange the orders go with; a reply to an order tells its number
 * or its error.
 */
abstract class OptionBusiness extends EntrustBusiness implements TradeBusinessCallback {

	String optionAccount = "";
	String exchangeType = "";
	String stockAccount = "";

	OptionBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onListQuery() {
		return new OptionAccountQuery();
	}

	/** The function id of the order this business sends. */
	abstract int getEntrustFunctionId();

	@Override
	public void handleEvent(Packet packet) {
		getPage().dismissProgressDialog();
		FieldParser reply = new FieldParser(packet.getData());
		if (packet.getFunctionId() == new OptionAccountQuery().getFunctionId()) {
			if (reply.getRowCount() > 0) {
				reply.setIndex(0);
				optionAccount = nonNull(reply.getString("option_account"));
				exchangeType = nonNull(reply.getString("exchange_type"));
				stockAccount = nonNull(reply.getString("stock_account"));
			}
		} else if (packet.getFunctionId() == getEntrustFunctionId()) {
			if (packet.getReturnCode() != 0) {
				StringUtils.showMessage(getContext(), "委托失败。" + packet.getErrorInfo());
			} else {
				StringUtils.showMessage(getContext(), "委托成功，委托编号：" + nonNull(reply.getString("entrust_no")));
				getEntrustPage().clearForm();
			}
		} else {
			handleOtherEvent(packet);
		}
	}

	@Override
	public void handleOtherEvent(Packet packet) {
		getPage().dismissProgressDialog();
	}

	static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
