/*
 * Fills the vote form from a tapped row. It reads the resultSet that VoteListRefreshTask builds
 * from the same reply as the list, so a list row index also selects that row in resultSet.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

/** A pending vote tapped: its stock code, announcement and motion fill the form. */
class VoteSelectListener implements OnRowActionListener {

	final SHVoteDeclarationActivity activity;

	VoteSelectListener(SHVoteDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRowOperate(int row) {
		// Before the first list reply there is no resultSet, so a tap does nothing.
		if (activity.resultSet == null) {
			return;
		}
		// Moves the cursor of resultSet to the tapped row, and the getField calls below read that
		// row.
		activity.resultSet.setRowIndex(row);
		activity.stockCodeEdit.setText(nonNull(activity.resultSet.getField("stock_code")));
		activity.announcementIdEdit.setText(nonNull(activity.resultSet.getField("placard_id")));
		activity.motionIdEdit.setText(nonNull(activity.resultSet.getField("motion_id")));
	}

	@Override
	public void onMenuClick(TitleListAdapter adapter, MenuItem item, int row, int column) {
	}

	/**
	 * A missing field is shown as empty text, not as null.
	 */
	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
