/*
 * Fills the positions list of TradeFenshiChiCangView from a FundListResponse, setting the three
 * headers, one text row per record and a click listener. It touches views, so it must run on the
 * view's UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the positions: one row a stock (name and code, holding and available amount, market value
 * and income), under the three headers; a chosen row goes to the view's callback.
 */
class PositionsTask implements Runnable {
	final TradeFenshiChiCangView view;
	final FundListResponse positions;

	PositionsTask(TradeFenshiChiCangView view, FundListResponse positions) {
		this.view = view;
		this.positions = positions;
	}

	@Override
	public void run() {
		this.view.headerViews[0].setText("名称/代码");
		this.view.headerViews[1].setText("持仓/可用");
		this.view.headerViews[2].setText("市值/盈亏");
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < this.positions.getRowCount(); i++) {
			// setIndex moves the response's cursor so getString reads that record; after the loop
			// the cursor rests on the last record.
			this.positions.setIndex(i);
			// Each row is a single string; fields are separated by four spaces to fall under the
			// three headers.
			rows.add(this.positions.getString("stock_name") + " " + this.positions.getString("stock_code") + "    "
					+ this.positions.getString("current_amount") + "/" + this.positions.getString("enable_amount") + "    "
					+ this.positions.getString("market_value") + "/" + this.positions.getString("income_balance"));
		}
		// On no records the message is shown, and the empty adapter is still set so stale rows
		// disappear.
		if (rows.isEmpty()) {
			this.view.showMessage("没有持仓记录！");
		}
		this.view.chicangList.setAdapter(new ArrayAdapter<String>(this.view.getContext(),
				android.R.layout.simple_list_item_1, rows));
		this.view.chicangList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
				// The callback is read at click time, so one set after this runs still hears the
				// tap; position matches the record index because rows were added one per record,
				// in order.
				if (PositionsTask.this.view.callback != null) {
					PositionsTask.this.view.callback.onPositionSelected(PositionsTask.this.positions, position);
				}
			}
		});
	}
}
