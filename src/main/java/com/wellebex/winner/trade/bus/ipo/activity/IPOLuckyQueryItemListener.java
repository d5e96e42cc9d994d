/*
 * Opens a detail dialog for a tapped row of the lucky-draw list, using the activity's request at
 * that position. The dialog is kept in the activity's tradeItem field and is created on first use,
 * so later taps reuse it and only reset its title and data. Menu clicks are ignored.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

/**
 * 记录 单击事件
 *
 */
class IPOLuckyQueryItemListener implements OnRowActionListener {
	/** 新股中签查询activity */
	final IPOLuckyQueryActivity activity;

	IPOLuckyQueryItemListener(IPOLuckyQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuClick(TitleListAdapter adapter, MenuItem menuItem,
			int menuNo, int position) {

	}

	@Override
	public void onRowOperate(int position) {
		if (activity.tradeItem == null) {
			activity.tradeItem = new DetailDialog(activity);
		}
		activity.tradeItem.setDialogTitle("详情");
		activity.tradeItem.setData((FundListResponse) activity.request, position);
		activity.tradeItem.show();
	}
}
