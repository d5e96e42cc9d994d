package com.wellebex.winner.application.base.viewImpl.MyStockView;

import java.util.Collections;

/**
 * Sorts stockList on the executor thread, then posts a redraw that also calls onDataChanged.
 */
class SortRefreshTask implements Runnable {
    final MyStockBaseView baseView;

    SortRefreshTask(MyStockBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void run() {
        Collections.sort(baseView.stockList, baseView.stockComparator);

        baseView.getHandler().post(new SortRefreshCallback(this));
    }
}
