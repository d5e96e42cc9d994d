/*
 * sortInBackground runs this on the background executor, but it only posts work: the stockList
 * sort and the SortNotifyCallback redraw both run together on getHandler()'s thread.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import java.util.Collections;

class SortTask implements Runnable {
    final MyStockBaseView baseView;

    SortTask(MyStockBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void run() {
        baseView.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Collections.sort(baseView.stockList, baseView.stockComparator);
                new SortNotifyCallback(SortTask.this).run();
            }
        });
    }
}
