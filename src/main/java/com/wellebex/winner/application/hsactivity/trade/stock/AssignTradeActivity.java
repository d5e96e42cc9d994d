package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * Designated trading (1-21-4-34): the Shanghai account is designated to this broker by a buy
 * order of the designation code 799999, one unit at price 1, of its own kind (entrust_prop 6).
 */
public class AssignTradeActivity extends StockBuyActivity {

    static final String DESIGNATION_CODE = "799999";

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        if (entrustView != null) {
            entrustView.setStockCode(DESIGNATION_CODE);
            entrustView.setVolume("1");
        }
        // The price is the code's own (getOrderPrice), so the form asks for none.
        ((View) findViewById(R.id.price_et).getParent()).setVisibility(View.GONE);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "指定交易";
    }

    @Override
    protected String getOrderPrice() {
        return "1";
    }

    @Override
    protected String getOrderProp() {
        return "6";
    }
}
