/*
 * Shared click listener for a cash query list row and its modify and cancel buttons. It takes the
 * row index from the view tag and selects that record first. The clicked view's id then decides
 * between the modify dialog, the cancel flow, or toggling the row highlight.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.SelectableListAdapter;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 现金宝查询项单击监听器
 */
class CashQueryItemClickListener implements View.OnClickListener {
    /** 外围组件 */
    final CashQueryActivity activity;
    
    /**
     * 构造函数
     * @param activity 现金宝查询Activity
     */
    CashQueryItemClickListener(CashQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every view this listener is set on must carry its row index as an Integer tag. A missing
        // tag throws while unboxing.
        int selected = (Integer) v.getTag();
        activity.selectRecord(selected);
        if (v.getId() == R.id.BT_modify) {
            activity.showModifyDialog();
        } else if (v.getId() == R.id.BT_cancel) {
            activity.cancel();
        } else {
            SelectableListAdapter adapter = (SelectableListAdapter) activity.listAdapter;
            // Clicking the highlighted row again clears the highlight with -1. For example,
            // clicking row 2 while 2 is selected gives -1; clicking row 2 while 0 is selected
            // gives 2.
            if (selected == adapter.getSelectedIndex()) {
                adapter.setSelectedIndex(-1);
            } else {
                adapter.setSelectedIndex(selected);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
