package com.wellebex.winner.application.hsactivity.trade.stock;

/**
 * 权证行权 (1-21-4-15). Exercises warrants: an exercise order (entrust_prop 7) of the warrant code at price 1, like the conversion order.
 */
public class QuanZhengActivity extends StockSellActivity {

    @Override
    public CharSequence getCustomeTitle() {
        return "权证行权";
    }

    @Override
    protected String getOrderPrice() {
        return "1";
    }

    @Override
    protected String getOrderProp() {
        return "7";
    }
}
