/*
 * Opens the trade screen of a tapped menu row. The adapter's item at the tapped position gives the
 * id and title that startActivityWithTitle opens.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.cache.menu.MenuConfigItem;

/**
 * A trade menu item: opens its screen with its title.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final TradeMainActivity activity;

    ItemClickListener(TradeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows whose item is not a MenuConfigItem, including a null item, are ignored and open
        // nothing.
        if (item instanceof MenuConfigItem) {
            MenuConfigItem menu = (MenuConfigItem) item;
            this.activity.startActivityWithTitle(menu.getId(), menu.getTitle());
        }
    }
}
