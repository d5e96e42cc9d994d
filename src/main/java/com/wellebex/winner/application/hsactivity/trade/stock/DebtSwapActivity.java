package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 债券转股 (1-21-4-39). Converts convertible bonds into shares: a conversion order (entrust_prop 7) of the bond code at price 1, as the debt swap page sends it.
 */
public class DebtSwapActivity extends StockSellActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // The price is the order's own (getOrderPrice), so the form asks for none.
        ((View) findViewById(R.id.price_et).getParent()).setVisibility(View.GONE);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "债券转股";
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
