/*
 * Posted to the UI thread by DeleteConfirmListener after a removal, it tells the panel's adapter
 * that stockList changed and then shows StockQuoteHelper's toast.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.winner.navigation.StockQuoteHelper;

class DeleteRefreshRunnable implements Runnable {

    final DeleteConfirmListener owner;

    DeleteRefreshRunnable(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.adapter.panel.adapter.notifyDataSetChanged();
        StockQuoteHelper.showEmptyToast();
    }
}
