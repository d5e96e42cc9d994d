/*
 * Handles taps on a BaseHList column header and keeps the list's sort state directly in the shared
 * BaseHList fields sortColumn, sortFieldId, sortDirection, pageStart and nextStart. The tapped
 * header's Integer tag gives its column index, columnIds maps that index to a sort field, and
 * columnTitleMap supplies the plain title used to build the arrow label. After the header titles
 * are updated, the new sort column is reported to dataListener, which is where a reload can start.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.view.View;
import android.widget.TextView;

class HeaderSortClickListener implements View.OnClickListener {
    final BaseHList hList;
    String sortLabel = null;

    HeaderSortClickListener(BaseHList baseHList) {
        this.hList = baseHList;
    }

    @Override
    public void onClick(View view) {
        // The previous field id is captured before anything changes, so a second tap on the same
        // field can be told apart from a switch to another one.
        int i = this.hList.sortFieldId;
        if ((view instanceof TextView) && view.getTag() != null) {
            int intValue = ((Integer) view.getTag()).intValue();
            if (this.hList.columnIds[intValue] != -1) {
                if (this.hList.columnTitleMap.get(this.hList.sortFieldId) != null) {
                    // This still uses the old sortColumn, so the previously sorted header gets its
                    // plain title back before the new column takes the arrow.
                    this.hList.setColumnTitle(this.hList.sortColumn, this.hList.columnTitleMap.get(this.hList.sortFieldId));
                }
                this.hList.sortColumn = intValue;
                this.hList.sortFieldId = this.hList.columnIds[this.hList.sortColumn];
                // Tapping the same field again flips sortDirection between 1 and 0 with XOR 1. A
                // different field restarts paging at offset 0 with direction 1, which shows the
                // down arrow.
                if (i == this.hList.sortFieldId) {
                    this.hList.sortDirection ^= 1;
                } else {
                    this.hList.pageStart = (short) 0;
                    this.hList.nextStart = (short) 0;
                    this.hList.sortDirection = 1;
                }
                if (this.hList.sortDirection == 0) {
                    this.sortLabel = this.hList.columnTitleMap.get(this.hList.sortFieldId) + "↑";
                } else {
                    this.sortLabel = this.hList.columnTitleMap.get(this.hList.sortFieldId) + "↓";
                }
                this.hList.setSortTitle(this.hList.sortColumn, this.sortLabel);
                // A non-empty hList.title replaces the arrow label that was just set.
                if (!(this.hList.title == null || this.hList.title.length() == 0)) {
                    this.hList.setColumnTitle(this.hList.sortColumn, this.hList.title);
                }
                if (this.hList.dataListener != null) {
                    this.hList.dataListener.onStatusChanged(this.hList.sortColumn, this.hList.title);
                }
            }
        }
    }
}
