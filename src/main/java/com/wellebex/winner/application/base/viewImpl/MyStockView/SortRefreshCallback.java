/*
 * Ends a SortRefreshTask sort by redrawing the list and then calling the subclass's onDataChanged
 * hook.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

class SortRefreshCallback implements Runnable {
    final SortRefreshTask task;

    SortRefreshCallback(SortRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.baseView.adapter.notifyDataSetChanged();
        task.baseView.onDataChanged();
    }
}
