/*
 * Moves an AbstractBaseHListView one pageSize back or forward from sortIndex and requests that
 * page. On the first page, if both the sort field and sort column are nonzero, previous instead
 * performs a click on that column's header. At either end a toast is shown and the pager
 * refreshed.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.winner.application.widget.PageEventListener;
import com.wellebex.winner.navigation.StringUtils;

class PageNavigationListener implements PageEventListener {
	final AbstractBaseHListView owner;

	PageNavigationListener(AbstractBaseHListView view) {
		this.owner = view;
	}

	/**
	 * 上一页
	 */
	@Override
	public void onPrevPage() {
		if (this.owner.sortIndex == 0) {
			if ((this.owner.sortFieldId == 0) || (this.owner.sortColumnIndex == 0)) {
				StringUtils.showToast("已经是第一页");
			} else {
				this.owner.listView.getItemView(this.owner.sortColumnIndex).performClick();// 排序
				StringUtils.showToast("切换排序");
			}
			owner.listView.refreshPager();
		} else {
			// Example: sortIndex 40 with pageSize 20 gives startPos 20.
			this.owner.startPos = ((short) (this.owner.sortIndex - this.owner.pageSize));
			this.owner.showPage();
			this.owner.requestData();
		}
	}

	/**
	 * 下一页
	 * 
	 */
	@Override
	public void onNextPage() {
		if (!this.owner.hasMore) {
			StringUtils.showToast("已经是最后一页了");
			owner.listView.refreshPager();
		} else {
			this.owner.startPos = ((short) (this.owner.sortIndex + this.owner.pageSize));

			this.owner.resetListData();
			this.owner.requestData();
		}
	}

}
