/*
 * Dismisses the PopupWindow passed at construction whenever the view this listener is attached to
 * is clicked, whatever view that is.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import android.widget.PopupWindow;

class GuideClickListener implements View.OnClickListener{
    StockDetailActivity activity;
    PopupWindow window;
    GuideClickListener(StockDetailActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }
    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}
