package com.wellebex.winner.views.tab;

import android.os.Bundle;

/**
 * What a page is made for: the screen that can show another of its tabs, by name, with data.
 */
public interface TabConfig {

	void switchToTab(String tabName, Bundle data);
}
