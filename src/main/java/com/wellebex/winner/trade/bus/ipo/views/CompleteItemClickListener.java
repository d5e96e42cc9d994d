/*
 * Opens the IPO detail screen for a tapped row of CompleteCalendarListView and passes that row's
 * raw JSON record as the detail extra. Menu clicks do nothing.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;

import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class CompleteItemClickListener implements OnRowActionListener {

    final CompleteCalendarListView owner;

    CompleteItemClickListener(CompleteCalendarListView completecalendarlistview) {
        owner = completecalendarlistview;
    }

    @Override
    public void onMenuClick(TitleListAdapter adapter, MenuItem item,
            int index, int rowNum) {
    }

    @Override
    public void onRowOperate(int index) {
        Intent intent =
                new Intent(owner.getContext(), IPOStockDetailActivity.class);
        try {
            // The row index doubles as a dataArray index. This holds because that view adds one
            // row per record and skips none. A failure, such as no reply yet, is printed and
            // nothing opens.
            intent.putExtra("detail", owner.dataArray.getJSONObject(index));
            owner.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
