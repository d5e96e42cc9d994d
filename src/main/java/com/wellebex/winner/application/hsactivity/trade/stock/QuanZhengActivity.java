package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 权证行权 (1-21-4-15). Exercises warrants: an exercise order (entrust_prop 7) of the warrant code at price 1, like the conversion order.
 */
public class QuanZhengActivity extends StockSellActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // The price is the order's own (getOrderPrice), so the form asks for none.
        ((View) findViewById(R.id.price_et).getParent()).setVisibility(View.GONE);
    }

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
