/*
 * Updates the pager and toasts the page number when it changes. With selectedPos -1, the page is
 * sortIndex / pageSize + 1 (sortIndex 40, pageSize 20 gives 3). Otherwise selectedPos is used and
 * the toast always shows.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.winner.navigation.StringUtils;

class PageTitleRunnable implements Runnable {
	private final QueryResultHandler owner;

	PageTitleRunnable(QueryResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AbstractBaseHListView cur = this.owner.owner;
		String text = "";
		int index = cur.selectedPos;
		if (cur.selectedPos == -1) {
			index = cur.sortIndex / cur.pageSize + 1;
			text = "第" + index + "页";
		} else {
			text = "第" + cur.selectedPos + "页";
		}
		cur.listView.updatePageInfo(index, cur.notFirstPage, cur.hasMore);
		if ((cur.lastPage != index) || (cur.selectedPos != -1)) {
			StringUtils.showToast(text);
			cur.lastPage = index;
		}
	}
}
