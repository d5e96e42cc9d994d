/*
 * Handles a tap on an item in the more popup: it dismisses the popup first, then passes the tapped
 * view's id to selectPeriodById.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

class MorePopupClickListener implements View.OnClickListener{
    StockDetailView view;
    MorePopupClickListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.morePopup.dismiss();
        int id = v.getId();
        view.selectPeriodById(id);
    }
}
