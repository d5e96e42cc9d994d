/*
 * Row events for the redemption holdings list. Menu clicks are ignored, and a row tap selects that
 * holding and copies its fund code into the input field.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

/**
 * 基金赎回 - 列表列表事件(用于获取该列表的点击事件)
 */
class ShuhuiListListener implements OnRowActionListener {

	private final FundShuhuiActivity activity;

	/**
	 * @param fundShuhuiActivity 基金赎回界面
	 */
	ShuhuiListListener(FundShuhuiActivity fundShuhuiActivity) {
		this.activity = fundShuhuiActivity;
	}

	@Override
	public void onMenuClick(TitleListAdapter adapter, MenuItem menuItem, int position, int row) {
		
	}

	@Override
	public void onRowOperate(int pos) {
		//记录当前点击行数
		activity.holdingQuery.setIndex(pos + 2);
		activity.fundCode.setText(activity.holdingQuery.getFundCode());
	}
	
}
