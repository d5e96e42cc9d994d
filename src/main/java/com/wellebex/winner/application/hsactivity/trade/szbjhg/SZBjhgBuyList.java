/*
 * When a quote row's option is chosen, hands that row's packet through
 * TradeNavigator.startWithCallback, with the row index as the extra "dataset_index", and opens
 * "1-21-23-1-1".
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Intent;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BjhgQuoteQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.navigation.TradeNavigator;

/**
 * 深圳报价回购产品购买 (1-21-23-1): the repurchase quotes with a "购买" option, which opens the
 * buy form (1-21-23-1-1) for that row.
 */
public class SZBjhgBuyList extends BjhgQuoteQueryBusiness {

	public SZBjhgBuyList(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void onSubmit(int index) {
		// Assumes the page is a WinnerTradeTablePage; any other page type throws
		// ClassCastException here.
		FundListResponse row = ((WinnerTradeTablePage) getPage()).getRowPacket(index);
		Intent intent = new Intent();
		intent.putExtra("dataset_index", index);
		TradeNavigator.startWithCallback(getContext(), row, intent, "1-21-23-1-1");
	}
}
