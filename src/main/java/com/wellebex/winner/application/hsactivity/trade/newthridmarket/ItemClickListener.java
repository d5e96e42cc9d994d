package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.navigation.ActivityNavigator;

/**
 * A NEEQ menu item opens its screen; a preferred-stock item needs the preferred-stock right, else
 * the client is told it is missing.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final NeeqStockMainActivity activity;

	ItemClickListener(NeeqStockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof MenuConfigItem)) {
			return;
		}
		MenuConfigItem menu = (MenuConfigItem) item;
		if (menu.getTitle() != null && menu.getTitle().contains("优先股") && !activity.hasPriorityStock) {
			activity.showNoPriorityDialog();
			return;
		}
		ActivityNavigator.navigateTo(activity, menu.getId());
	}
}
