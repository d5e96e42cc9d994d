package com.wellebex.winner.application.base.viewImpl.MyStockView;

import java.util.Collections;

/**
 * Posts to the UI thread a sort of stockList, followed by a redraw that also calls onDataChanged.
 */
class SortRefreshTask implements Runnable {
    final MyStockBaseView baseView;

    SortRefreshTask(MyStockBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void run() {
        baseView.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Collections.sort(baseView.stockList, baseView.stockComparator);
                new SortRefreshCallback(SortRefreshTask.this).run();
            }
        });
    }
}
