/*
 * Shows a paged list of up to fifteen columns built from replies with function id 20296.
 * requestData asks for pageSize2 rows starting at sortField. onResponse records the row window and
 * total count and fills the adapter directly. It then posts OuterPlateRefresher so that only the
 * redraw runs on the UI thread. The title comes from the stored page entry "1-15" when one exists.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import com.wellebex.sdk.protocol.body.packet.reader.DataReader;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.cache.page.PageInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

public class OuterPlateActivity extends AbstractSinglePageHListActivity {

	/**
	 * Number of rows requested per page: with sortField 60 the request covers rows 60 to 89.
	 */
	protected short pageSize2 = 30;

	@Override
	protected void onResponse(Packet data) {
		// Any reply with function id 20296 is applied, whatever its request id.
		switch (data.getFunctionId()) {
		case 20296:
			startIndex = sortField;
			DataReader reader = new DataReader(data.getBody());
			int count = reader.getRowCount();
			if (totalCount == 0) {
				// An empty total string keeps totalCount at 0, so a later reply can still set it.
				if (StringUtils.isEmpty(reader.getTotalCount())) {
					totalCount = 0;
				} else {
					totalCount = Integer.valueOf(reader.getTotalCount());
				}
			}
			scrollX = sortField;
			// The last visible row is inclusive: sortField 0 with 30 rows gives rows 0 to 29.
			scrollY = sortField + count - 1;
			if (adapter != null) {
				adapter.setFirstPosition(scrollX);
				adapter.setLastPosition(scrollY);
			}
			adapter.setData(reader, count);
			adapter.setTotalCount(totalCount);
			runOnUiThread(new OuterPlateRefresher(this));
			break;
		}
	}

	@Override
	protected void initLayout() {
		columnTitles = new String[] { "名称", "收盘", "涨跌", "涨跌幅", "指数基点", "指数基准日",
				"成交额", "今开", "最高", "最低", "流通市值", "加权均价", "截止日期", "指数简拼", "国家与地区" };
		contextMenuEnabled = false;
		autoRequest = false;
		sortFieldId = 0;
	}

	@Override
	public CharSequence getCustomeTitle() {
		PageInfo page = AppCore.getInstance().getStorageManager()
				.getPages().get("1-15");
		if (page != null) {
			return page.getTitle();
		}
		return "外盘行情";
	}

	@Override
	protected void requestData() {
		TradeRequests.sendIntPairRequest(handler, sortField, pageSize2);
	}

}
