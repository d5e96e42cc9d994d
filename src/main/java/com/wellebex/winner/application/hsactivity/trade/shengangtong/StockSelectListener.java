/*
 * Row listener for the company-action screen's list. Tapping a row moves resultSet to that row and
 * copies its stock code and corporate-behavior code into the form's inputs, while menu clicks do
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class StockSelectListener implements OnRowActionListener{
	final SHCompanyActionDeclarationActivity activity;

	StockSelectListener(
			SHCompanyActionDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRowOperate(int row) {
		// resultSet must already hold a list reply, which ListRefreshTask stores, before any row
		// can be read.
		this.activity.resultSet.setRowIndex(row);
        String stockCode = this.activity.resultSet.getField("stock_code");
		String behaviorCode = this.activity.resultSet
				.getField("hkdc_corpbehavior_code");
        this.activity.corpBehaviorEdit.setText((CharSequence) behaviorCode);
        this.activity.stockCodeEdit.setText((CharSequence) stockCode);
	}

	@Override
	public void onMenuClick(TitleListAdapter itemAdapter,
			MenuItem item, int row, int colum) {
	 }

}
