/*
 * Puts the detail layout into the StockDetailView's tab view and makes the right tab view visible
 * for any type that is not an index; for index types, its visibility is left unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;

class ShowTabRunnable implements Runnable{
    StockDetailView view;
    ShowTabRunnable(StockDetailView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if(!StringUtils.isIndexType(view.stock.getType())){
            view.rightTabView.setVisibility(View.VISIBLE);
        }
        view.tabView.setContentView(view.detailLayout);
    }
}
