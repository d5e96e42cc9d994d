/*
 * Closes the StockDetailView's window when the back key arrives and consumes that event; any other
 * key returns false, so normal key handling continues.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener{
    StockDetailView view;
    BackKeyListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            view.dismissWindow();
            return true;
        }
        return false;
    }
}
