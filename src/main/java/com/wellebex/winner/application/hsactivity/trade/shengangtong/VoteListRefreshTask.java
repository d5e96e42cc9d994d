package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.trade.views.listview.TitleListItem;

import java.util.List;

/** Rebuilds the pending vote list from a reply, on the UI thread. */
class VoteListRefreshTask implements Runnable {

	final SHVoteDeclarationActivity activity;
	final Packet response;

	VoteListRefreshTask(SHVoteDeclarationActivity activity, Packet response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		List<TitleListItem> items = activity.tradeQuery.parseResponse(response);
		if (activity.listAdapter != null) {
			activity.listAdapter.setItems(items);
			activity.listAdapter.setConfig(activity.tradeQuery.getColumns());
			activity.titleListView.bindTitles(activity.listAdapter);
			activity.listAdapter.notifyDataSetChanged();
			// Built from the same reply, so its rows match the list's.
			activity.resultSet = new FundListResponse(response.getData());
		}
	}
}
