/*
 * Opens the stock detail screen when the T-quote list reports a selected stock, first making that
 * stock the only entry in the app-wide stock list. Code selections are ignored here, since code
 * changes reach the activity through CodeSelectCallback instead.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Context;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.OnStockSelectedListener;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

class StockSelectListener implements OnStockSelectedListener {
	final StockOptionDetailListActivity activity;
	
	StockSelectListener(StockOptionDetailListActivity context) {
		activity=context;
	}

	@Override
	public void onStockSelected(StockInfo stock) {
		List<StockInfo> stockList = new ArrayList<StockInfo>();
		stockList.add(stock);
		AppCore.getInstance().setStockList(stockList);
		ActivityNavigator.openStockDetail((Context) activity, stock);
	}

	@Override
	public void onCodeSelected(String code) {
	}
}
