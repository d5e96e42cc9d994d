package com.wellebex.winner.views.tab;

import android.os.Bundle;

/**
 * A screen of tab pages: a page asks it to show another tab, by the tab's name, with data for
 * that page.
 */
public interface TabOwner {

	void switchToTab(String tabName, Bundle data);
}
