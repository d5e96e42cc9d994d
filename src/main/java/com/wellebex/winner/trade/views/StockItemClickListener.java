/*
 * Turns a tap on a fuzzy-search suggestion into the entrust view's current stock. The form is
 * reset and queryResult moves to the tapped row. A new StockInfo is then built from the row's
 * exchange code, exchange type and name.
 */
package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.model.StockInfo;

class StockItemClickListener implements AdapterView.OnItemClickListener {

	final HsTradeNormalEntrustView owner;

	StockItemClickListener(HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	/**
	 * 获取模糊查询结果后的点击监听器，在其中查询股票等相关内容
	 */
	@Override
	public void onItemClick(AdapterView<?> a, View v, int i, long id) {
		owner.reset(false);
		owner.queryResult.setSelection(i);
		owner.stockInfo = new StockInfo();
		owner.stockInfo.setStockItem(new StockItem(owner.queryResult.getExchangeCode(), (short) owner.queryResult
				.getExchangeType()));
		owner.stockInfo.setName(owner.queryResult.getStockName());
		// The market code (the account the code trades on), as a looked-up code sets it.
		owner.currentCode = owner.queryResult.getMarketCode();
		owner.codeInput.setOverlayText(owner.queryResult.getStockName());
		// The stock is refreshed only when both the name and the market code are non-blank;
		// otherwise showCodeNotFound reports the row's exchange type.
		if (owner.queryResult.getStockName().trim().length() > 0
				&& owner.currentCode.trim().length() > 0) {
			owner.refreshAfterQuery();
		} else {
			owner.showCodeNotFound((short) owner.queryResult.getExchangeType());
		}
	}
}
