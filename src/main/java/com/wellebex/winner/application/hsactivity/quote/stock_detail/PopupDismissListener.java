/*
 * Sets the StockDetailView's window alpha back to 1f whenever the popup is dismissed, whichever
 * way it was closed.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{
    StockDetailView view;
    PopupDismissListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.setWindowAlpha(1f);
    }
}
