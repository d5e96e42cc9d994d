/*
 * Shared base of EarningsPage and IndexNetWorthPage. initLayout inflates a pull-to-refresh list,
 * and initListView wires its listeners and creates the result stack; initData then calls the
 * subclass's loadData. handleResult takes each reply packet, stacks every non-empty page and feeds
 * it to a single OtcListAdapter, created on the first page and appended to afterwards; an empty
 * page sets hasMore to false.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;

import java.util.Stack;

/**
 * 我的收益&历史净值共用的TabPage.
 * 
 */

public abstract class OTCBaseTabPage extends TabPage {

	/** 下拉刷新的ListView */
	protected PullToRefreshListView refreshListView;
	/** listView的适配器 */
	private OtcListAdapter listAdapter;
	/** 保存所有结果数据 */
	protected Stack<FieldParser> resultStack;
	/** 查询名称 */
	protected String queryName;
	/** 最近一次返回的结果 */
	protected FieldParser currentQuery;
	/** 互斥锁 */
	byte[] lock = new byte[0];
	/**
	 * 是否还有更多数据 true代表有
	 */
	boolean hasMore = true;

	/**
	 * 下拉刷新
	 */
	PullToRefreshBase.OnRefreshListener2 refreshListener = new PullRefreshListener(this);

	/**
	 * Handler.
	 */
	Handler handler = new ResultMessageHandler(this);

	/**
	 * 每一项的点击监听
	 */
	AdapterView.OnItemClickListener itemClickListener = new OtcItemClickListener(this);

	public OTCBaseTabPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OTCBaseTabPage(Context context, TabOwner owner) {
		super(context, owner);
	}
	
	@Override
	protected void initData() {
		super.initData();
		loadData();
	}

	@Override
	protected boolean loadsOnCreate() {
		return false;
	}
	
	/**
	 * 处理接收到的数据，设置到listView中去
	 * 
	 * @param message
	 */
	public void handleResult(Packet message) {
		// currentQuery is replaced on every call, whether the reply is empty or not.
		currentQuery = new FieldParser(message.getData());
		// A reply with zero rows marks the end of the data and adds nothing to the list.
		if (currentQuery.getRowCount() == 0) {
			hasMore = false;
		} else {
			// resultStack is created in initListView, so this must not run before initLayout.
			resultStack.add(currentQuery);
			// 适配器与数据绑定
			if (listAdapter == null) {
				// The first non-empty page creates the adapter and later pages are appended, so
				// the list grows in the order replies arrive.
				listAdapter = new OtcListAdapter(getContext(), currentQuery);
				refreshListView.setAdapter(listAdapter);
			} else {
				listAdapter.addData(currentQuery);
			}
		}
	}
	
	/**
	 * 加载数据
	 */
	public abstract void loadData();

	/**
	 * 初始化ListView的一些属性
	 */
	public void initListView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_listview);
		// Pull gestures are off until a mode is set, so refreshListener stays idle until then.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		refreshListView.setOnRefreshListener(refreshListener);
		refreshListView.setOnItemClickListener(itemClickListener);
		// Created here rather than at its declaration, so a new stack is made each time
		// initListView runs.
		resultStack = new Stack<FieldParser>();
	}

	@Override
	protected void initLayout() {
		inflate(getContext(), R.layout.trade_title_pullto_refresh_listview,
				this);
		initListView();
	}
}
