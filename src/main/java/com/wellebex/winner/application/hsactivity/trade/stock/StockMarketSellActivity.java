package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;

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

    /** The price sent: 0 for a market order, whose price type fills it at the quote. */
    @Override
    protected String getOrderPrice() {
        return ((TradeMarketEntrustView) entrustView).getEntrustPrice();
    }
}
