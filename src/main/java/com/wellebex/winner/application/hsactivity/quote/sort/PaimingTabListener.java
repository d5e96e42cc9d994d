/*
 * Handles clicks on the ranking tab bar: a click on the current tab reopens its popup menu, and a
 * click on another tab switches to it.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.listener.TabClickListener;

class PaimingTabListener implements
		TabClickListener {

	final PaimingStraitActivity activity;

	PaimingTabListener(PaimingStraitActivity paimingstrait) {
        activity = paimingstrait;
	}

	/** A tab chosen by its index: the tab bar's view at that index. */
	@Override
	public void onTabClick(int index) {
		onTabClick(activity.tabAt(index));
	}

	public boolean onTabClick(View tab) {
		// Assumes each tab is a TextView; its text is the key for currentTabName and tabCodeMap.
		String tabText = ((TextView) tab).getText().toString();
		boolean isTabChange = true;
		if (tabText.equals(activity.currentTabName)) {

			Rect r = new Rect();
			tab.getGlobalVisibleRect(r);
			activity.setPopupTop(r.bottom + 3);

            activity.showPopupMenu();
			isTabChange = false;
		} else {
			String tabIndex = activity.tabCodeMap.get(
					tabText);

			// Short.decode accepts decimal as well as 0x, # and leading-zero forms, so a code of
			// "0x10" becomes 16 and "010" becomes 8.
			activity.switchTab(Short.decode(tabIndex),
                    tabText);
		}
		// True only when the click switched tabs.
		return isTabChange;
	}
}
