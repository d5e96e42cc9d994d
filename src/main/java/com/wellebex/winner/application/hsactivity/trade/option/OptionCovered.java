/*
 * Builds a three-row form of direction, code and amount, and on submit sends a lock or an unlock
 * chosen by the direction row, using the stock account, option account and exchange that
 * OptionBusiness stored from the account reply. The function id of the request just sent is
 * remembered, so that OptionBusiness.handleEvent can recognise that reply as this page's order
 * reply.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.net.app.packet.trade.option.OptionLockRequest;
import com.wellebex.sdk.net.app.packet.trade.option.OptionUnlockRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;

/**
 * 备兑划转 (menu 1-21-24-1-3): locks underlying stock as cover for written calls, or unlocks it
 * (the direction row), on the stock and option accounts.
 */
public class OptionCovered extends OptionBusiness {

	/**
	 * Zero until the first submit, then set just before each send, so only the latest lock or
	 * unlock is matched as the order reply.
	 */
	private int lastFunctionId;

	public OptionCovered(AbstractTradePage page) {
		super(page);
	}

	private OptionEntrustView form;

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		form = new OptionEntrustView(getContext());
		return form.addChoice(OptionEntrustView.DIRECTION, "划转方向", "锁定", "解锁")
				.addInput(TradeDateConstants.code, "证券代码", false)
				.addInput(TradeDateConstants.amount, "划转数量", true);
	}

	@Override
	int getEntrustFunctionId() {
		return lastFunctionId;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "划转方向：" + form.getOptionText(OptionEntrustView.DIRECTION) + "\n证券代码："
				+ getEntrustPage().getFieldText(TradeDateConstants.code) + "\n划转数量："
				+ getEntrustPage().getFieldText(TradeDateConstants.amount) + "\n确认划转？";
	}

	@Override
	public void onSubmit() {
		String code = getEntrustPage().getFieldText(TradeDateConstants.code);
		String amount = getEntrustPage().getFieldText(TradeDateConstants.amount);
		getPage().showProgressDialog();
		// Only the exact label "解锁" unlocks; any other selection, including none, locks.
		if ("解锁".equals(form.getOptionText(OptionEntrustView.DIRECTION))) {
			lastFunctionId = new OptionUnlockRequest().getFunctionId();
			TradeRequests.unlockOption(stockAccount, code, optionAccount, amount, exchangeType, "2", "0", getHandler());
		} else {
			lastFunctionId = new OptionLockRequest().getFunctionId();
			TradeRequests.lockOption(stockAccount, code, optionAccount, amount, exchangeType, "1", "0", getHandler());
		}
	}
}
