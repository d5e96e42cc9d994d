/*
 * Cycles the panel's priceType through 0, 1, 2 and back to 0, which changes the sortLabels entry
 * the header shows. It then calls onTabSelected(2, false) on the panel.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

/**
 * 涨跌幅栏点击监听器，循环切换该栏显示类型。
 */
class SortClickListener implements View.OnClickListener {

    final MyStockAdapter adapter;

    SortClickListener(MyStockAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View view) {
        if (adapter.panel.priceType == 2) {
            adapter.panel.priceType = 0;
        } else {
            adapter.panel.priceType++;
        }
        adapter.panel.onTabSelected(2, false);
    }
}
