package com.wellebex.winner.application.base.viewImpl;

import android.view.View;

/**
 * A tap on a column title of the one-page stock list sorts by that column (a second tap on the
 * sorted column turns the order round), from the first row, and asks for the list again.
 */
class SortClickListener implements View.OnClickListener {
	final AbstractSinglePageHListView owner;

	SortClickListener(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	/**
	 * Moves the sort to the tapped column; false when that column cannot be sorted.
	 */
	static boolean applySort(AbstractSinglePageHListView owner, View v) {
		if (!(v.getTag() instanceof Integer)) {
			return false;
		}
		int column = (Integer) v.getTag();
		if (owner.columnIds == null || column >= owner.columnIds.length || owner.columnIds[column] == -1) {
			return false;
		}
		int field = owner.columnIds[column];
		if (field == owner.sortFieldId) {
			owner.sortOrder = (byte) (owner.sortOrder == 0 ? 1 : 0);
		} else {
			if (owner.fieldNameMap.get(owner.sortFieldId) != null) {
				owner.hListView.setHeaderText(owner.sortColumn, owner.fieldNameMap.get(owner.sortFieldId));
			}
			owner.sortFieldId = field;
			owner.sortColumn = column;
			owner.sortOrder = 1;
			owner.sortFieldLabel = owner.fieldNameMap.get(field);
		}
		owner.updateSortArrow();
		owner.resetPaging();
		return true;
	}

	@Override
	public void onClick(View v) {
		if (applySort(owner, v)) {
			owner.sendQuoteRequest();
		}
	}
}
