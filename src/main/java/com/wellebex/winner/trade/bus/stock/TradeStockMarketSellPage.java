/*
 * Market-order variant of the sell page. It inflates the same market layout as the market buy page
 * and hides its price row, and checkPriceLimit returns an empty string for any input.
 * handleRequest sends the same view fields as the parent, but submits through the helper with a
 * MarketSellRefreshCallback. Button 1 is relabelled.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class TradeStockMarketSellPage extends TradeStockEntrustSellPage {
	public TradeStockMarketSellPage(Context context, TabOwner ctx) {
		super(context, ctx);
	}

	@Override
	protected void handleRequest(FieldParser packet) {
		sellHelper.setEntrustParams(entrustView.getExchangeType(), entrustView.getStockCode(), entrustView.getAmount(), entrustView.getPrice(), entrustView.getStockAccount());

		// Only the callback differs from the parent: the helper's entrust params are set in the
		// same order before submit.
		sellHelper.submit(new MarketSellRefreshCallback(this));
	}

	@Override
	protected void inflateLayout() {
		inflate(this.getContext(), R.layout.trade_stock_marketbuy_activity, this);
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
		this.updateButton(1, "市价卖出");
	}
}
