/*
 * Opens a popup menu of market entries below the clicked tab, built from the MenuGroup that the
 * activity keeps for that tab's name.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.MenuGroup;
import com.wellebex.winner.application.hsactivity.base.listener.TabClickListener;
import com.wellebex.winner.model.ActivityEntry;

import java.util.ArrayList;

class DiscMenuListener implements
		TabClickListener {

	final OuterDiscActivity activity;

	DiscMenuListener(OuterDiscActivity activity) {
        this.activity = activity;
	}

	/** A tab chosen by its index: the tab bar's view at that index. */
	@Override
	public void onTabClick(int index) {
		onTabClick(activity.tabAt(index));
	}

	public boolean onTabClick(View tab) {

		ArrayList menuList = new ArrayList();
		String[] tabNames = activity.tabNameList.toArray(new String[0]);
		// The tab's tag must be an Integer index into tabNameList, and that name must have an
		// entry in tabMenuMap.
		String tabName = tabNames[((Integer) tab.getTag())];

		MenuGroup discTabEntry = activity.tabMenuMap.get(
				tabName);
		ActivityEntry entry;
		// One ActivityEntry per group item, pairing names[j] with ids[j] for the first size items.
		for (int j = 0; j < discTabEntry.size; j++) {

			entry = new ActivityEntry(R.string.mt_FShiChangs,
					discTabEntry.names[j], 0, discTabEntry.ids[j]);
			menuList.add(entry);
		}
		ActivityEntry menus[] = (ActivityEntry[]) menuList.toArray(new ActivityEntry[0]);

		Rect r = new Rect();
		tab.getGlobalVisibleRect(r);

		activity.initPopupMenu(menus, 20, 3, 3, 3);
        // Places the popup 3 pixels below the tab's on-screen bottom edge, taken from its visible
        // rectangle.
        activity.setPopupTop(r.bottom + 3);
        activity.showPopupMenu();

		return false;
	}
}
