/*
 * Tab page listing fixed-investment plans. Each request binds the adapter and row listener to the
 * list, builds the column set from query page "1-21-54-1" and sends a 7431 query for 20 rows.
 * handleResponse keeps the raw reply in responseData, swaps in the parsed rows when there are any,
 * and refreshes the titles and the list. A refresh inflates the content view again before
 * requesting.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Context;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.views.listview.ListRow;
import com.wellebex.winner.trade.views.listview.TitleListView;

import java.util.List;

public class FundFixedInvestPage extends FundFixedListView {
	FundListResponse responseData;

	public FundFixedInvestPage(Context context) {
		super(context);
	}

	@Override
	public void loadData() {
		super.loadData();
		requestData();
	}

	@Override
	protected void requestData() {
		this.titleList.setAdapter(this.listAdapter);
		TitleListView listView = this.titleList;
		listView.setActionListener(new FixedInvestItemListener(this));
		this.fundQuery = TradeFactory.createQueryPage("1-21-54-1");
		FieldParser request = new FieldParser(103, 7431);
		request.setString("request_num", "20");
		TradeRequests.sendRequestChecked(request, networkCallback, true);
	}

	@Override
	// 请求之后操作
	protected void handleResponse(Packet result) {
		responseData = new FundListResponse(result.getMessageBody());
		List<ListRow> items = fundQuery.parseResponse(result);
		// A null parse keeps the previous rows, but the columns are still reapplied.
		if (items != null) {
			listAdapter.setItems(items);
		}
		listAdapter.setConfig(fundQuery.getColumns());

		titleList.bindTitles(listAdapter);

		listAdapter.notifyDataSetChanged();
	}

	// 刷新时候进入的方法
	@Override
	public void refreshData() {
		initContentView();
	}

	// 完成自己窗口的设置进入的方法
	@Override
	protected void initContentView() {
		super.initContentView();
		requestData();
	}
}
