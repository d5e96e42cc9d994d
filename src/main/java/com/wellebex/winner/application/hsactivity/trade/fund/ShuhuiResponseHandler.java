/*
 * Fills the redemption holdings list from a query reply. The reply is stored as the activity's
 * FundHoldingQuery, which ShuhuiListListener later indexes on row taps. The rows and columns are
 * then parsed into the adapter, which is reattached and refreshed. A null message is ignored, and
 * onFinish does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.business.packets.trade.fund.FundHoldingQuery;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.trade.views.listview.ListRow;
import com.wellebex.winner.navigation.ResultHandler;

import java.util.List;

class ShuhuiResponseHandler extends ResultHandler {

	private final FundShuhuiActivity activity;

	/**
	 * @param fundShuhuiActivity 基金赎回界面
	 */
	ShuhuiResponseHandler(FundShuhuiActivity fundShuhuiActivity) {
		this.activity = fundShuhuiActivity;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		if (msg == null) {
			return;
		}
		Packet pkg = (Packet) msg.obj;
		activity.holdingQuery = new FundHoldingQuery(pkg.getResponseData());
		List<ListRow> rows = activity.queryHelper.parseResponse(pkg);
		activity.holdingAdapter.setItems(rows);
		activity.holdingAdapter.setConfig(activity.queryHelper.getColumns());
		activity.holdingList.setAdapter(activity.holdingAdapter);
		activity.holdingAdapter.notifyDataSetChanged();
		
	}
}
