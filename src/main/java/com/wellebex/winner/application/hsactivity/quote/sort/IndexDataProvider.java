/*
 * Resolves a tab index to a market code and title through the activity's indexNames list and the
 * indexPages map keyed by those names.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import com.wellebex.winner.application.hsactivity.base.activity.TabData;
import com.wellebex.winner.application.hsactivity.base.sort.SortDataProvider;

/** The global index tabs: a tab is a market, sorted by its first index. */
class IndexDataProvider implements SortDataProvider {
	final GlobalIndexActivity activity;

	IndexDataProvider(GlobalIndexActivity activity) {
		this.activity = activity;
	}

	private TabData page(int tabIndex) {
		return activity.indexPages.get(activity.indexNames.get(tabIndex));
	}

	@Override
	public int getMarketType(int tabIndex) {
		TabData page = page(tabIndex);
		// With no page or an empty page, the activity's marketType and the tab's own name are used
		// instead. count is checked before codes[0] or names[0] is read, so an empty page never
		// has its first slot read.
		return page == null || page.count == 0 ? activity.marketType : page.codes[0];
	}

	@Override
	public String getTitle(int tabIndex) {
		TabData page = page(tabIndex);
		return page == null || page.count == 0 ? activity.indexNames.get(tabIndex) : page.names[0];
	}
}
