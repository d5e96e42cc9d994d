/*
 * Shows a three-column paged list that is filled from server replies. requestData asks for 20 rows
 * starting at the sortField offset and keeps the id of that request. onResponse accepts only the
 * reply with that id, or a reply with id 0. It records the visible row window and the total count,
 * then passes the reader to OuterExchangeRefresher, which loads the adapter on the UI thread. The
 * title comes from the stored page entry "1-16" when one exists, with a fixed fallback otherwise.
 */
package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import android.os.Bundle;

import com.wellebex.sdk.protocol.body.packet.reader.PacketReader;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.cache.page.PageInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

public class OuterExchangeActivity extends AbstractSinglePageHListActivity {
	/**
	 * Id of the latest request; a reply with a different nonzero id is ignored, so an older page
	 * cannot overwrite a newer one.
	 */
	private int requestId;

	@Override
	protected void onResponse(Packet data) {
		if (requestId == data.getRequestId() || data.getRequestId() == 0) {
			// startIndex, scrollX and scrollY are all derived from sortField, the offset the
			// matching request was sent with.
			startIndex = sortField;
			switch (data.getFunctionId()) {
			case 20298:
				PacketReader reader = new PacketReader(data.getBody());
				int count = reader.getRowCount();
				// The total is read only while it is still 0; a total that fails to parse is
				// swallowed and leaves it at 0, so the next reply tries again.
				if (totalCount == 0) {
					try {
						totalCount = Integer.valueOf(reader.getTotalCount());
					} catch (Exception e) {
					}
				}
				scrollX = sortField;
				// The last visible row is inclusive: with sortField 40 and 20 rows returned, the
				// window is rows 40 to 59.
				scrollY = sortField + count - 1;
				if (adapter != null) {
					adapter.setFirstPosition(scrollX);
					adapter.setLastPosition(scrollY);
				}
				// The reader is handed to the UI thread because the adapter backs the list view,
				// and Android views may only be changed on that thread.
				runOnUiThread(new OuterExchangeRefresher(this, reader, count));
				break;
			}
		}
	}

	@Override
	protected void initLayout() {
		columnTitles = new String[] { "当前货币/代码", "最新比例", "基准货币/代码" };
		columnCount = 3;
		contextMenuEnabled = false;
		autoRequest = false;
		sortFieldId = 0;
	}

	@Override
	public CharSequence getCustomeTitle() {
		PageInfo page = AppCore.getInstance().getStorageManager()
				.getPages().get("1-16");
		if (page != null) {
			return page.getTitle();
		}
		return "外汇行情";
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		listView.setTextSize(StringUtils
				.scaleFontSize(StringUtils.getDimension(R.dimen.font_smaller)));
	}

	@Override
	protected void requestData() {
		requestId = TradeRequests.sendQuadStringRequest(handler, sortField, 20,
				null, null, null, null);
	}

}
