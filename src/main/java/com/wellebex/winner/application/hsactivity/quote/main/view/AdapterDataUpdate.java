/*
 * Runnable that adds one quote snapshot to the trade detail list of a ChengjiaomingxiLayout on the
 * UI thread and then tells the list to redraw. If the list view has no adapter yet, it creates one
 * and attaches it first.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.quote.snapshot.QuoteSnapshot;

class AdapterDataUpdate implements Runnable {
    final ChengjiaomingxiLayout layout;
    final QuoteSnapshot snapshot;

    AdapterDataUpdate(ChengjiaomingxiLayout chengjiaomingxiLayout, QuoteSnapshot quoteSnapshot) {
        this.layout = chengjiaomingxiLayout;
        this.snapshot = quoteSnapshot;
    }

    @Override
    public void run() {
        ChengjiaomingxiAdapter chengjiaomingAdapter = (ChengjiaomingxiAdapter) this.layout.detailListView.getAdapter();
        // Later runs reuse the adapter attached here, so each snapshot goes into that same
        // adapter.
        if (chengjiaomingAdapter == null) {
            chengjiaomingAdapter = new ChengjiaomingxiAdapter(this.layout.getContext());
            this.layout.detailListView.setAdapter(chengjiaomingAdapter);
        }
        chengjiaomingAdapter.addSnapshot(this.snapshot);
        chengjiaomingAdapter.notifyDataSetChanged();
    }
}
