/*
 * Click listener that asks the StockDetailView to open its landscape view; it ignores which view
 * was clicked.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

class LandscapeButtonListener implements View.OnClickListener {
    StockDetailView view;

    LandscapeButtonListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.openLandscape();
    }
}
