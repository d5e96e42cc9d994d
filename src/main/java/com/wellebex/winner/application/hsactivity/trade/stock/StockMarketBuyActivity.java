package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;

/**
 * Market-price buy (1-21-4-3): the buy order on the market order form, whose price type gives
 * the order's entrust_prop.
 */
public class StockMarketBuyActivity extends StockBuyActivity {

    @Override
    protected void initLayoutAndType() {
        setContentView(R.layout.trade_stock_marketbuy_activity);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "市价买入";
    }

    /** The price sent: 0 for a market order, whose price type fills it at the quote. */
    @Override
    protected String getOrderPrice() {
        return ((TradeMarketEntrustView) entrustView).getEntrustPrice();
    }
}
