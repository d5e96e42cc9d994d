/*
 * Shows the fund net-value list in a TitleListView. The constructor inflates the layout and
 * creates the adapter. initData attaches the adapter, creates the query controller for key
 * "1-21-21-5-1", binds it to the list with the row listener, sets a NetWorthQueryCallback and adds
 * a sub-click listener. requestData resends the query only after initData has run.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;

/**
 * 基金净值
 * 
 */

public class NetWorthPage extends TabPage {

	private TitleListAdapter listAdapter;
	TradeQueryDataSource query;
	private TitleListView listView;
	/** The last 10451 reply (for the detail dialog) and the 10451 request that asked for it. */
	FundListResponse response;
	FundListResponse request;
	int position;
	DetailDialog tradeItem;

	/**
	 * 净值查询请求返回
	 */
	ResultHandler resultHandler = new NetWorthQueryHandler(this);

	/**
	 * 行点击事件的监听
	 */
	private OnRowActionListener rowListener = new NetWorthDetailListener(this);

	public NetWorthPage(Context context) {
		super(context);
		// The layout is built here in the constructor, which is why initLayout is empty.
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.trade_title_listview,
				this);
		listView = (TitleListView) findViewById(R.id.trade_titlelist);
		listAdapter = new TitleListAdapter(getContext());
	}

	@Override
	public void initData() {
		listView.setAdapter(listAdapter);
		query = TradeFactory
				.createQueryPage("1-21-21-5-1");
		((TradeQueryController) query).bindListView(listView, rowListener);
		((TradeQueryController) query).setCallback(new NetWorthQueryCallback(
				this));
		listView.setSubClickListener(new NetWorthItemClickListener(this));
	}

	/**
	 * Sends the net value query again; nothing is sent before initData has bound the query.
	 */
	public void requestData() {
		if (query != null) {
			// Each call builds a new callback around this page instead of reusing the one
			// registered with the controller in initData.
			new NetWorthQueryCallback(this).request();
		}
	}

	@Override
	protected void initLayout() {

	}
}
