/*
 * Refreshes the company-action screen's list from a reply packet. It always parses the packet into
 * rows with the activity's tradeQuery. Only when a list adapter exists does it load the rows and
 * column config, rebind the titles and redraw, and then keep the packet as resultSet so that
 * StockSelectListener can read a tapped row's fields.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.trade.views.listview.ListRow;

import java.util.List;

class ListRefreshTask implements Runnable{
	final SHCompanyActionDeclarationActivity activity;
	final Packet response;

	ListRefreshTask(SHCompanyActionDeclarationActivity activity, Packet response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		List<? extends ListRow> rows = this.activity.tradeQuery.parseResponse(this.response);
		if (this.activity.listAdapter != null) {
			this.activity.listAdapter.setItems(rows);
			this.activity.listAdapter.setConfig(this.activity.tradeQuery
					.getColumns());
			this.activity.titleListView.bindTitles(this.activity.listAdapter);
			this.activity.listAdapter.notifyDataSetChanged();
			this.activity.resultSet = new FundListResponse(this.response.getData());
		}
	}
}
