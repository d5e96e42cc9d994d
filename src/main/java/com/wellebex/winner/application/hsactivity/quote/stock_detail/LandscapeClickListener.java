/*
 * Click listener that asks the StockDetailView to open its landscape view; the clicked view itself
 * is not used.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

class LandscapeClickListener implements View.OnClickListener{
    StockDetailView view;

    LandscapeClickListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.openLandscape();
    }
}
