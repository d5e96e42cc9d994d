/*
 * Runnable that asks the ladder view's detail list to redraw the data it already holds, without
 * passing new items.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

class LadderRefreshTask implements Runnable {
    final StockOptionLadderView ladderView;

    LadderRefreshTask(StockOptionLadderView stockOptionLadderView) {
        this.ladderView = stockOptionLadderView;
    }

    @Override
    public void run() {
        this.ladderView.detailListView.refresh();
    }
}
