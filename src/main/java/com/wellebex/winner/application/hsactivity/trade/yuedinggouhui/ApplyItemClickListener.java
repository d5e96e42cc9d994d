/*
 * Handles a tap on a suggestion in the apply screen's code dropdown. The tapped position is used
 * as a row index into the activity's last query result. That row's code, type, name and market
 * become the current stock, as in the single-match path of the activity's query handling.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.model.StockInfo;

class ApplyItemClickListener implements
		AdapterView.OnItemClickListener {
	final InitApplyActivity activity;




	ApplyItemClickListener(InitApplyActivity applyActivity) {
		this.activity = applyActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// resetForm clears currentStock and the amount fields first, so the new stock lands on a
		// clean form.
		activity.resetForm(false);
		activity.stockList.setIndex(position);
		activity.currentStock = new StockInfo();
		activity.currentStock.setStockItem(new StockItem(activity.stockList.getStockCode(),
				(short) activity.stockList.getCodeType()));
		activity.currentStock.setName(activity.stockList.getStockName());
		activity.marketType = activity.stockList.getMarketType();
		activity.codeEdit.setOverlayText(activity.stockList.getStockName());
		// A blank name or blank market means the code cannot be used, so an error toast chosen by
		// code type replaces the account reload.
		if ((activity.stockList.getStockName().trim().length() > 0)
				&& (activity.marketType.trim().length() > 0))
			activity.refreshStockAccounts();
		else
			activity.showCodeError((short) activity.stockList.getCodeType());
	}
}
