package com.wellebex.winner.application.hsactivity.base.sort;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A sorted list screen with market tabs: it names the tabs, which ones show, where they go and what each tab sorts.
 */
public interface SortProvider {
	String[] getTabTitles();

	ArrayList<Integer> getCheckedTabIndexList();

	/**
	 * The layout that holds the tab bar; null puts it above the list.
	 */
	ViewGroup getTabContainer();

	SortDataProvider getSortDataProvider();
}
