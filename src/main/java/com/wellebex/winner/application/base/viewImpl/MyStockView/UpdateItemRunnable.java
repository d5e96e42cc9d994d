/*
 * Applies one pushed quote on the UI side. If it matches an index in indexQuotes, that entry gets
 * the realtime data, its snapshot is cleared, and its grid cell or header is redrawn. Whenever the
 * quote matches any stock, the current page then receives a fresh StockInfo carrying the data.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.winner.model.StockInfo;

class UpdateItemRunnable implements Runnable {
    final MyStockView view;
    final PushMessage item;

    UpdateItemRunnable(MyStockView view, PushMessage item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void run() {
        if (view.matchesAnyStock(item)) {
            StockInfo model = new StockInfo(item.getStockItem());
            int index = view.indexQuotes.indexOf(model);
            if (index != -1) {
                StockInfo info = view.indexQuotes.get(index);
                info.setRealtimeData(item.getRealtimeData());
                info.setSnapshotData(null);

                if (view.indexPopup != null && view.indexPopup.isShowing()) {
                    // Assumes grid child order matches indexQuotes, so the entry's position is
                    // also its child index.
                    IndexViewHolder holder = (IndexViewHolder) view.indexGrid.getChildAt(index).getTag();
                    view.bindIndexView(info, holder);
                }
                // The first index is also shown in the header view, so it is rebound there.
                if (index == 0) {
                    IndexViewHolder holder = (IndexViewHolder) view.indexView.getTag();
                    view.bindIndexView(info, holder);
                }
            }

            model.setRealtimeData(item.getRealtimeData());
            view.currentPage.onStockChanged(model);
        }
    }
}
