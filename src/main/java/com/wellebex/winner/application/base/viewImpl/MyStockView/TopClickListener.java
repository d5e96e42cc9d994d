/*
 * Pins a row to the top by giving it a sortIndex one below the first row's, then calls
 * onTabSelected(0, true) and closes the swipe view.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

/**
 * "置顶"按钮点击监听器。
 */
class TopClickListener implements View.OnClickListener {

    final MyStockAdapter adapter;
    final int position;

    TopClickListener(MyStockAdapter a, int i) {
        this.adapter = a;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (adapter.panel.talkingDataEnable.equals("1")) {
            TCAgent.onEvent(view.getContext(), "100114", "置顶");
        }
        adapter.panel.isSwipeEnabled(position);
        // 排序序号取首项减一，使该项排到最前
        int top = adapter.panel.stockList.get(0).getSortIndex() - 1;
        // Example: if stockList.get(0) has sortIndex 5, the pinned row gets 4; pinning row 0
        // itself lowers its own index by one.
        adapter.panel.stockList.get(position).setSortIndex(top);
        adapter.panel.onTabSelected(0, true);
        adapter.panel.closeSwipeView();
    }
}
