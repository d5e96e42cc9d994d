/*
 * Applies a changed price on the UI thread: it finds the equal entry in stockList, copies the new
 * price into both its new price and display price, and clears its status text. Only that row's
 * price cells are then redrawn, and only if a holder is mapped to it.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.winner.model.StockInfo;

class UpdateItemTask implements Runnable {
    final MyStockBaseView baseView;
    final StockInfo stockInfo;

    UpdateItemTask(MyStockBaseView baseView, StockInfo stockInfo) {
        this.baseView = baseView;
        this.stockInfo = stockInfo;
    }

    @Override
    public void run() {

        int index = baseView.stockList.indexOf(stockInfo);
        if (index != -1) {
            StockInfo myInfo = baseView.stockList.get(index);
            myInfo.setNewPrice(stockInfo.getNewPrice());
            myInfo.setStatusText(null);

            myInfo.setDisplayPrice(stockInfo.getNewPrice());

            // A null holder means the row has no view right now; the list entry is still updated.
            StockItemHolder holder = baseView.itemViewMap.get(stockInfo);
            if (holder == null) {// 滚动到
                // 不可见了的Item
                return;
            }
            // Redraws from the list's own entry, which holds the values just copied in.
            baseView.fillItemPrice(holder, myInfo);

        }
    }
}
