/*
 * Routes row actions from both list views. A row operation and menu item 0 both open the
 * withdrawal confirm dialog for that row, but only when the data source returns exactly eight row
 * values. Menu item 1 reads the row's stock code and stops if it is empty.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;

class ListActionListener implements OnRowActionListener {

	
	final TradeWithdrawPage page;

	ListActionListener(TradeWithdrawPage page) {
		this.page = page;
	}

	public void onRowOperate(int index) {
		String[] rowValues = page.dataSource.getRowValues(index);
		// The eight values fill the eight string parameters of showConfirmDialog; a null or
		// shorter array would throw in the call below, so the action is ignored instead.
		if ((rowValues == null) || (rowValues.length != 8))
			return;
		page.showConfirmDialog(index, rowValues[0], rowValues[1], rowValues[2], rowValues[3], rowValues[4], rowValues[5], rowValues[6], rowValues[7]);
	}

	public void onMenuClick(TitleListAdapter adapter, MenuItem menuItem,int position, int menuIndex) {
		if (page.dataSource == null) {
			return;
		}

		if (menuIndex == 0) {
			String[] rowValues = page.dataSource.getRowValues(position);
			if ((rowValues == null) || (rowValues.length != 8))
				return;
			page.showConfirmDialog(position, rowValues[0], rowValues[1], rowValues[2], rowValues[3], rowValues[4], rowValues[5], rowValues[6], rowValues[7]);
		} else if (menuIndex == 1) {
			String stockCode = page.dataSource.getStockCode(position);
			if (TextUtils.isEmpty(stockCode)) {
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("stock_code", stockCode);
		}
	}

}
