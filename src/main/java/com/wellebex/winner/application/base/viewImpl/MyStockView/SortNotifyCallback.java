/*
 * Redraws the base view's list once the sort posted by SortTask has reordered stockList.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

class SortNotifyCallback implements Runnable {
    final SortTask task;

    SortNotifyCallback(SortTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.baseView.adapter.notifyDataSetChanged();
    }
}
