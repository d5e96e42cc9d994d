/*
 * Click listener that acts only for the view with id trade_ok_btn, asking the page to set up its
 * entrust view; clicks from views with other ids are ignored.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class OkButtonClickListener implements View.OnClickListener {
    final AbstractTradeStockEntrustPage page;

    OkButtonClickListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.trade_ok_btn) {
            this.page.setupEntrustView();
        }
    }
}
