/*
 * Forwards row taps on the detail list to hList.onItemClick, but only when the adapter item at
 * that position is a ResultSet; taps on any other item are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;

class StockBlockDetailItemClickListener implements AdapterView.OnItemClickListener {
    final StockBlockDetailActivity activity;

    StockBlockDetailItemClickListener(StockBlockDetailActivity stockBlockDetailActivity) {
        this.activity = stockBlockDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        DataAdapter dataAdapter = this.activity.hList.getDataAdapter();
        if (dataAdapter.getItem(i) instanceof ResultSet) {
            ResultSet resultSet = (ResultSet) dataAdapter.getItem(i);
            // The view, position and row id are passed on unchanged, so hList resolves the tapped
            // row itself.
            this.activity.hList.onItemClick(view, i, j);
        }
    }
}
