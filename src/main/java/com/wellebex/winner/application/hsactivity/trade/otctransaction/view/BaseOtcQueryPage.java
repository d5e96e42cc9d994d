/*
 * Shared base for OTC query tabs that show results in a TitleListView. initLayout inflates the
 * general query layout, hides its date search bar and attaches the row-action and sub-click
 * listeners. initData then attaches a fresh TitleListAdapter and calls the subclass's loadData;
 * loadsOnCreate returns false, so loading waits for initData. Subclasses send through sendQuery,
 * which fills default fields for two function ids and routes the reply to networkCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.TradeDateSearchView;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.OnSubClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;

public abstract class BaseOtcQueryPage extends TabPage{
	TradeQueryDataSource query;
	TitleListView titleListView;
	TitleListAdapter listAdapter;
	DetailDialog tradeItem;
	private TradeDateSearchView dateSearchView;
	protected FieldParser request;
	protected FieldParser response;
	Packet detailResult;
	
	public BaseOtcQueryPage(Context context, TabOwner owner) {
		super(context, owner);
	}

	@Override
	protected void initData() {
		super.initData();
		listAdapter = new TitleListAdapter(getContext());
		titleListView.setAdapter(listAdapter);
		loadData();
	}

	@Override
	protected boolean loadsOnCreate() {
		return false;
	}

	/**
	 * The row listener, the sub-click listener and networkCallback each receive this page when
	 * they are constructed.
	 */
	private OnRowActionListener rowListener = new OtcItemDetailListener(this);
	private OnSubClickListener titleListener = new OtcCancelItemListener(this);

	protected ResultHandler networkCallback = new OtcQueryHandler(this);

	protected abstract void loadData();

	@Override
	protected void initLayout() {
		inflate(getContext(), R.layout.trade_general_query_activity, this);
		dateSearchView = (TradeDateSearchView) findViewById(R.id.date_search);
		// The date filter is hidden on every page built on this base.
		dateSearchView.setVisibility(GONE);
		titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
		titleListView.setActionListener(rowListener);
		titleListView.setSubClickListener(titleListener);

		// TradeFactory.createQueryPage is called with an empty key, and the result is kept in
		// query.
		query = TradeFactory.createQueryPage("");

	}

	protected void sendQuery(FieldParser requestParser) {
		// For 10452, allot_no and prod_code are blank and query_mode is "0"; for 10453, entrust_no
		// and prod_code are blank and query_type is "0". Any other function id is sent unchanged.
		// The fields are inserted into the caller's own parser, so it still carries them after the
		// call.
		if (10452 == requestParser.getFunctionId()) {
			requestParser.insertString("allot_no", "");
			requestParser.insertString("prod_code", "");
			requestParser.insertString("query_mode", "0");
		} else if (10453 == requestParser.getFunctionId()) {
			requestParser.insertString("entrust_no", "");
			requestParser.insertString("prod_code", "");
			requestParser.insertString("query_type", "0");
		}
		TradeRequests.sendRequestChecked(requestParser, networkCallback, true);
	}
}
