/*
 * Moves a BaseHList between pages by writing the target offset to nextStart and asking
 * callback.onRefresh to reload. pageStart and pageSize are read but not changed here, and with no
 * callback nothing reloads.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import com.wellebex.winner.application.widget.PageEventListener;
import com.wellebex.winner.navigation.StringUtils;

class PageNavigator implements PageEventListener {
    final BaseHList hList;

    PageNavigator(BaseHList baseHList) {
        this.hList = baseHList;
    }

    @Override
    public void onNextPage() {
        // When lastPage is false, a toast is shown and no request is made. Otherwise the offset
        // moves one page forward: pageStart 40 with pageSize 20 gives nextStart 60.
        if (!this.hList.lastPage) {
            StringUtils.showToast("已经是最后一页了");
        } else {
            this.hList.nextStart = (short) (this.hList.pageStart + this.hList.pageSize);
            if (this.hList.callback != null) {
                this.hList.callback.onRefresh();
            }
        }
    }

    @Override
    public void onPrevPage() {
        if (this.hList.pageStart == 0) {
            // On the first page, if a sort field and a non-zero sort column are set, the sort
            // column's header view is clicked programmatically instead of paging back.
            if (this.hList.sortFieldId == 0 || this.hList.sortColumn == 0) {
                StringUtils.showToast("已经是第一页");
            } else {
                this.hList.getColumnView(this.hList.sortColumn).performClick();
                StringUtils.showToast("切换排序");
            }
        } else {
            // For example, pageStart 40 with pageSize 20 gives nextStart 20; the result is cast to
            // short.
            this.hList.nextStart = (short) (this.hList.pageStart - this.hList.pageSize);
            if (this.hList.callback != null) {
                this.hList.callback.onRefresh();
            }
        }
    }
}
