package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.widget.TabChangeListener;

class TabSelectListener implements TabChangeListener{
    StockDetailActivity activity;
    TabSelectListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTabChanged(int index) {
        // Shows the chosen tab's content. Returning true accepts every tab change.
        StockDetailActivity.setTitleColor(activity, index);
        return true;
    }
}
