package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.sdk.comm.packet.model.trade.hk.HKEntrustRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 零股卖出 (menu 1-21-58-27): the connect sell of an odd lot; the sellable query and the order
 * carry odd_flag "1", where the board-lot sell sends "0" on its query and none on the order.
 */
public class SHFractionSellActivity extends SHStockSellActivity {

	public SHFractionSellActivity() {
		oddFlag = "1";
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "零股卖出";
	}

	@Override
	public void submitEntrust() {
		entrustFunctionId = HKEntrustRequest.FUNCTION_ID;
		HKEntrustRequest request = new HKEntrustRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustBs("2");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		request.setField("odd_flag", "1");
		showProgressDialog();
		TradeRequests.sendRequestChecked(request, entrustHandler, true);
	}
}
