/*
 * Swaps the right-hand tab content of a StockDetailView when the tab changes. Index 1 shows the
 * five-price view; any other index shows the deal detail layout and requests trend data.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.widget.TabChangeListener;

class DetailTabChangeListener implements TabChangeListener{
    StockDetailView view;
    DetailTabChangeListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public boolean onTabChanged(int index) {
        if (index == 1) {
            view.rightTabView.clearContent();
            view.rightTabView.setContentView(view.fivePriceView);
        } else {
            // clearContent runs before setContentView in both branches, so the previous panel is
            // removed before the new one is set.
            view.rightTabView.clearContent();
            view.rightTabView.setContentView(view.dealDetailLayout);
            view.requestTrendData();
        }
        return true;
    }
}
