package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.stockwinner.dhzq.R;

/**
 * Market-price sell (1-21-4-4): the sell order on the market order form, whose price type gives
 * the order's entrust_prop.
 */
public class StockMarketSellActivity extends StockSellActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.trade_stock_marketbuy_activity);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "市价卖出";
    }
}
