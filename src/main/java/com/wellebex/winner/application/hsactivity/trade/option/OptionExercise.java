package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.net.app.packet.trade.option.OptionExerciseRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;

/**
 * 期权行权 (menu 1-21-24-1-2): exercises held option contracts (code, amount) on the option
 * account; the underlying goes to the stock account of the option account's exchange.
 */
public class OptionExercise extends OptionBusiness {

	public OptionExercise(AbstractTradePage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new OptionEntrustView(getContext()).addInput(TradeDateConstants.code, "期权代码", false)
				.addInput(TradeDateConstants.amount, "行权数量", true);
	}

	@Override
	int getEntrustFunctionId() {
		return new OptionExerciseRequest().getFunctionId();
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "期权代码：" + getEntrustPage().getFieldText(TradeDateConstants.code) + "\n行权数量："
				+ getEntrustPage().getFieldText(TradeDateConstants.amount) + "\n确认行权？";
	}

	@Override
	public void onSubmit() {
		getPage().showProgressDialog();
		// An exercise closes the held position: direction "1" (buy side holder) and "C".
		TradeRequests.exerciseOption(exchangeType, optionAccount, getEntrustPage().getFieldText(TradeDateConstants.code),
				getEntrustPage().getFieldText(TradeDateConstants.amount), "1", "C", "0", "0", stockAccount, null,
				getHandler());
	}
}
