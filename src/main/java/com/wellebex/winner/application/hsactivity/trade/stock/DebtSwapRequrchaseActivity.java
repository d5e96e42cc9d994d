package com.wellebex.winner.application.hsactivity.trade.stock;

/**
 * 股转回售 (1-21-4-40). Puts convertible bonds back to the issuer: a put-back order (entrust_prop 9) of the bond code at price 1.
 */
public class DebtSwapRequrchaseActivity extends StockSellActivity {

    @Override
    public CharSequence getCustomeTitle() {
        return "股转回售";
    }

    @Override
    protected String getOrderPrice() {
        return "1";
    }

    @Override
    protected String getOrderProp() {
        return "9";
    }
}
