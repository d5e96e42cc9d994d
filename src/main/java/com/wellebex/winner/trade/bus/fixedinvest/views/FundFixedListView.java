/*
 * Base tab page for the fixed-investment lists: subclasses supply the request, the reply handling
 * and the refresh, while this class inflates a titled list and creates a new adapter. The
 * constructor calls refreshData, so a subclass's refresh runs before that subclass's own field
 * initialisers and must not depend on them.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Context;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;

public abstract class FundFixedListView extends TabPage{
	protected TradeQueryDataSource fundQuery;
	protected TitleListView titleList;
	protected TitleListAdapter listAdapter;
	/**
	 * Created during this class's field initialisation, so it already exists when the
	 * constructor's refresh sends requests.
	 */
	ResultHandler networkCallback = new FixedListMessageHandler(this);


	public FundFixedListView(Context context) {
		super(context);
		refreshData();
	}

	//收到返回数据之后，进入此方法进行判断操作
	protected abstract void handleResponse(Packet result);

	/**
	 * 刷新页面
	 */
	public abstract void refreshData();
	/**
	 * 请求列表数据
	 */
	protected abstract void requestData () ;


	/**
	 * 初始化视图
	 */
	@Override
	protected void initContentView() {
		Context context = getContext();
		inflate(context, R.layout.trade_title_listview, this);
		titleList = (TitleListView) findViewById(R.id.trade_titlelist);
		listAdapter = new TitleListAdapter(getContext());
	}
}
