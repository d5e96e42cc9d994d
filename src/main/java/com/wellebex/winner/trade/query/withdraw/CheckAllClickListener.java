/*
 * Handles clicks on the select-all box and the withdraw-all layout. A click on the box writes
 * "true" or "false" for every row into checkStates and redraws the adapter. A click on
 * withdraw-all shows a toast when no row is checked and otherwise opens a confirm dialog whose OK
 * button sends the batch request.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.tools.UiUtils;
import com.wellebex.stockwinner.dhzq.R;

 class CheckAllClickListener implements View.OnClickListener {
	final TradeWithdrawPage page;

	CheckAllClickListener(TradeWithdrawPage page) {
		this.page = page;
	}

	public void onClick(View view) {
		if (view.getId() == R.id.all_stock_check_box) {
			if (page.checkAllBox.isChecked()) {
				for (int i = 0; i < page.rows.size(); i++) {
					page.checkStates.put(page.rows.get(i), "true");
				}
			} else {
				for (int i = 0; i < page.rows.size(); i++) {
					page.checkStates.put(page.rows.get(i), "false");
				}
			}
			page.adapter.notifyDataSetChanged();
		} else if (view.getId() == R.id.withdraw_all) {
			// 为 true 表示没有选中任何一行
			boolean select = true;
			// Scans from the end, and any single "true" entry clears select, so the dialog opens
			// as soon as at least one row is checked.
			for (int i = page.checkStates.size() - 1; i >= 0; i--) {
				select = page.checkStates.get(page.rows.get(i)).equals("true") ? false : select;
			}
			if (select)
				UiUtils
						.showToast("请选中需批量撤单的股票!");
			else {
				new AlertDialog.Builder(page.getContext()).setTitle("批量撤单").setMessage(
						"是否批量撤单").setPositiveButton("确定", new BatchWithdrawListener(this))
						.setNegativeButton("取消", null).show();
			}
		}
	}
}
