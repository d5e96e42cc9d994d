package com.wellebex.winner.trade.page;

import android.app.Activity;

import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;

import java.util.List;

/**
 * The tabs of a trade screen (TradeFactory.createTrade): their pages, their titles in the same
 * order, and the tab that a function id opens. An implementation writes one name of each; the
 * others lead to it.
 */
public interface TradePage {

	// The tab of a function id: one of these names is the implementation's.

	default int getTabIndex(String functionId) {
		return getFunctionIndex(functionId);
	}

	default int getFunctionIndex(String functionId) {
		return indexOfTab(functionId);
	}

	default int indexOfTab(String functionId) {
		return indexOf(functionId);
	}

	default int indexOf(String functionId) {
		return getIndex(functionId);
	}

	default int getIndex(String functionId) {
		return getTabIndex(functionId);
	}

	// The titles, in the pages' order.

	default List<String> getTabTitles() {
		return getTitles();
	}

	default List<String> getTitles() {
		return getTabTitles();
	}

	// The pages.

	default List<TabPage> createTabPages(Activity activity, TabOwner owner) {
		return buildTabPages(activity, owner);
	}

	default List<TabPage> buildTabPages(Activity activity, TabOwner owner) {
		return createPages(activity, owner);
	}

	default List<TabPage> createPages(Activity activity, TabOwner owner) {
		return createTabPages(activity, owner);
	}
}
