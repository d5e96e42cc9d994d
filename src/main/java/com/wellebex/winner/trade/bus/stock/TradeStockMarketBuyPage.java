/*
 * Market-order variant of the buy page. The price row is hidden and checkPriceLimit returns an
 * empty string for any input. Setting a stock immediately calls submitPrice with "1", so the query
 * goes out without a typed price. Button 0 is relabelled.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class TradeStockMarketBuyPage extends TradeStockEntrustBuyPage {
	public TradeStockMarketBuyPage(Context context, TabOwner ctx) {
		super(context, ctx);
	}

	@Override
	protected void setStock(StockInfo stockKey) {
		super.setStock(stockKey);
		this.submitPrice("1");
	}

	@Override
	protected void inflateLayout() {
		inflate(this.getContext(), R.layout.trade_stock_marketbuy_activity,
				this);
		TradeMarketEntrustView entrustView = (TradeMarketEntrustView) findViewById(R.id.tradenormalentrustview);
		entrustView.setPriceRowVisibility(View.GONE);
	}

	@Override
	protected String checkPriceLimit(String limitePrice) {
		return "";
	}

	@Override
	protected void initPage() {

		super.initPage();

		this.updateButton(0, "市价买入");
	}
}
