package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.net.app.packet.trade.option.OptionEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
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

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new OptionEntrustView(getContext()).addInput(TradeDateConstants.code, "期权代码", false)
				.addChoice(OptionEntrustView.BS, "买卖方向", "买入", "卖出")
				.addChoice(OptionEntrustView.OC, "开平方向", "开仓", "平仓")
				.addInput(TradeEntrustMainView.PRICE, "委托价格", true)
				.addInput(TradeDateConstants.amount, "委托数量", true);
	}

	@Override
	int getEntrustFunctionId() {
		return new OptionEntrustRequest().getFunctionId();
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "期权代码：" + getEntrustPage().getFieldText(TradeDateConstants.code) + "\n"
				+ getEntrustPage().getFieldText(OptionEntrustView.BS) + getEntrustPage().getFieldText(OptionEntrustView.OC)
				+ "\n委托价格：" + getEntrustPage().getFieldText(TradeEntrustMainView.PRICE) + "\n委托数量："
				+ getEntrustPage().getFieldText(TradeDateConstants.amount) + "\n确认提交委托？";
	}

	@Override
	public void onSubmit() {
		String bs = "卖出".equals(getEntrustPage().getFieldText(OptionEntrustView.BS)) ? "2" : "1";
		String oc = "平仓".equals(getEntrustPage().getFieldText(OptionEntrustView.OC)) ? "C" : "O";
		getPage().showProgressDialog();
		TradeRequests.entrustOption(optionAccount, getEntrustPage().getFieldText(TradeDateConstants.code), bs, oc,
				getEntrustPage().getFieldText(TradeDateConstants.amount),
				getEntrustPage().getFieldText(TradeEntrustMainView.PRICE), exchangeType, "0", null, getHandler());
	}
}
