/*
 * Grid item click handler: opens the detail or index screen for the indexQuotes entry at the
 * tapped position, then publishes indexQuotes as the app's current model list.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MyStockView view;

    ItemClickListener(MyStockView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Position maps straight to indexQuotes, matching IndexAdapter's order.
        ActivityNavigator.openStockDetailOrIndex((Activity) view.context2, view.indexQuotes.get(position));
        AppCore.getInstance().setModelList(view.indexQuotes);
    }
}
