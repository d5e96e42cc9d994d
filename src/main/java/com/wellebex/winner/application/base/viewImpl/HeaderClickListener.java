/*
 * Handles a tap on a column header of an AbstractBaseHListView. It restores the previous sort
 * column's plain title, makes the tapped column the sort field, picks the order, returns to the
 * first page and requests data. Taps on views that are not TextViews or carry no tag, and on
 * columns whose id is -1, are ignored.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.TextView;

class HeaderClickListener implements View.OnClickListener {
	final AbstractBaseHListView owner;

	HeaderClickListener(AbstractBaseHListView view) {
		this.owner = view;
	}

	@Override
	public void onClick(View v) {
		int lastSortId = this.owner.sortFieldId;
		if ((v instanceof TextView) && (v.getTag() != null)) {
			int col = ((Integer) v.getTag()).intValue();
			if (this.owner.columnIds[col] == -1)
				return;
			if (this.owner.columnTitles.get(this.owner.sortFieldId) != null)
				this.owner.listView.setHeaderText(this.owner.sortColumnIndex,
						this.owner.columnTitles.get(this.owner.sortFieldId));
			this.owner.sortColumnIndex = col;

			this.owner.sortFieldId = this.owner.columnIds[this.owner.sortColumnIndex];

			if (this.owner.sortHelper != null)
				this.owner.sortHelper.onSelectionChanged(this.owner.sortFieldId);

			// Tapping the same field again flips the order with XOR (1 becomes 0 and back). While
			// loading, an ascending order on a nonzero field instead moves to column 0, takes
			// scrollOffset as the field and clears the title.
			if (lastSortId == this.owner.sortFieldId) {
				if (this.owner.loading) {
					if ((this.owner.sortOrder == 0) && (this.owner.sortFieldId != 0)) {
						this.owner.sortColumnIndex = 0;
						this.owner.sortFieldId = this.owner.scrollOffset;
						this.owner.sortTitle = null;
					} else {
						this.owner.sortOrder = ((byte) (this.owner.sortOrder ^ 0x1));
					}

				} else
					this.owner.sortOrder = ((byte) (this.owner.sortOrder ^ 0x1));
			} else {
				// A newly chosen field always starts at order 1.
				this.owner.sortOrder = 1;
			}
			AbstractBaseHListView view = this.owner;//做排序时 重回第一页
			this.owner.sortIndex = 0;
			view.startPos = 0;
			if (this.owner.columnTitles.get(this.owner.sortFieldId) != null) {
				this.owner.sortTitle = this.owner.columnTitles.get(this.owner.sortFieldId);
			}
			this.owner.trackPage(this.owner.updateSortTitle());
			this.owner.requestData();
		}
	}
}
