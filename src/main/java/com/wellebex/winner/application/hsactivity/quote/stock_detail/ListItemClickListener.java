/*
 * Opens the detail page for a tapped row of the activity's stock snapshot list. Before opening it,
 * the listener converts the whole snapshot into StockInfo objects and publishes that list to
 * AppCore as the model list.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    StockDetailActivity activity;

    ListItemClickListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is rebuilt from stockSnapshot on every click, in cursor order, so position
        // indexes it directly: tapping the third row opens list.get(2).
        List<StockInfo> list = new ArrayList<StockInfo>();
        for (int i = 0; i < activity.stockSnapshot.getCount(); i++) {
            // moveTo positions the result-set cursor, so getCodeInfo on the next line reads row i.
            activity.stockSnapshot.moveTo(i);
            StockInfo info = new StockInfo(activity.stockSnapshot.getCodeInfo());
            list.add(info);
        }
        AppCore.getInstance().setModelList(list);
        ActivityNavigator.openStockDetail((Context) activity, list.get(position));
    }
}
