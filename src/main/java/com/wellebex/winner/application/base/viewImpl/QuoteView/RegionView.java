/*
 * Runs a list in two modes, held in requestType2. Mode 0 (requestPrice) follows the six-column
 * table from initColumns and asks for rows sorted by 10057 under function id 5018. Mode 1
 * (requestSector) follows the fourteen-column table from initFields and asks with sortFieldId
 * under 5009. Clicking a row whose function id is 5018 hands its ResultSet to handleReply, which
 * switches to mode 1 for the key read from that row. Calling setSortKey while in mode 1 switches
 * back to mode 0. Every request cancels the previous sortSpec, empties the adapter and ends in
 * sendRequest. onPause cancels the request, stops the one-second updater and drops the push
 * listener.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.net.core.listener.PacketListener;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.hsactivity.quote.main.view.MainQuoteExpandList;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.widget.LoadingView;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class RegionView extends AbstractBaseHListView {

	protected String regionName;

	private StockItem requestKey;
	/**
	 * The mode: 0 after requestPrice, 1 after requestSector.
	 */
	private byte requestType2 = 0;
	/**
	 * handleReply copies this into requestType, and onResume can replace requestType with the
	 * bundle's market type.
	 */
	private short sortType = 0x0f00;
	private int rowCount = 5;
	ArrayList<String> titleList = new ArrayList<String>();
	private String defaultLabel = "其他";
	private HashMap<String, String> labelMap = new HashMap<String, String>();
	protected StockItem initRequest = new StockItem("1A0001", 4352);
	Calendar calendar = Calendar.getInstance();
	/**
	 * Set after a 5018 row is handled. While it is true, onResume only resends the snapshot and
	 * skips the bundle.
	 */
	boolean needRefresh;

	public Handler messageHandler = new RegionMessageHandler(this);
	/** Gets the trading-day (306) reply that the server time (2306) reply asks for. */
	Handler tradeDayHandler = new RegionMessageHandler(this);
	/** The market whose trading day and time decide whether push starts. */
	StockItem marketInfo = initRequest;
	String tradeDayFlag;
	PacketListener pushListener = this::onPushData;
	private RegionTimeUpdater timeUpdater;
	LoadingView loadingView;

	public RegionView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
		initData();
		loadingView = new LoadingView(context);
		if (rootView instanceof ViewGroup) {
			((ViewGroup) rootView).addView(loadingView, 0);
		}
		loadingView.hide();
	}

	/**
	 * The steps run in a fixed order. The columns are reset and the header rebuilt before the sort
	 * title changes. Paging restarts at 0 with 20 rows, so requests ask for 21. requestKey is
	 * built from the row's field 114 and market type before requestSector reads it.
	 */
	private void handleReply(ResultSet resultSet) {
		initFields();
		setupAdapter();
		requestType = sortType;
		sortName = resultSet.getFieldString((byte) 113);
		startPos = 0;
		sortIndex = 0;
		pageSize = 20;
		updateSortTitle();
		// Passing the calendar its own time moves it one second forward on each reply.
		scheduleRefresh(calendar.getTime());
		requestKey = new StockItem(resultSet.getFieldString((byte) 114),
				resultSet.getCodeInfo().getMarketType());
		requestSector();
	}

	/** A reply that is neither the server time nor the trading day goes to the list's hook. */
	void handleReply(Packet packet) {
		onMessage(packet);
	}

	/** The columns changed: the header and a fresh adapter follow them. */
	private void setupAdapter() {
		columnCount = columnNames.length;
		initListHeader();
	}

	private void sendRequest() {
		// Every request path ends here: the loading view shows and a snapshot for initRequest goes
		// to messageHandler.
		loadingView.show();
		QuoteRequest quoteReg = new QuoteRequest();
		quoteReg.setStock(initRequest);
		NetworkSender.send(quoteReg, messageHandler);
	}

	private void initFields() {
		columnNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
				"成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		columnIds = new int[] { -1, 10049,
				10050, 10057, 10059,
				10051, 10067, 10053,
				10054, 10070,
				10060, 10122, -1, -1 };
		fieldFlags = new byte[] { 1, 49,
				2, 50, 14,
				12, 51, 47,
				48, 7,
				40, 41, 8,
				3, 93, 72 };
		displayFlags = new byte[] { 0, 1,
				2, 3, 4,
				5, 6, 7,
				22, 23,
				10, 13, 12,
				15, 16};
		sortFieldId = 10057;
		sortColumnIndex = 3;
		sortOrder = 1;
	}

	private void requestPrice() {
		requestType2 = 0;
		NetworkSender.cancel(sortSpec);
		adapter.setCount(0);
		adapter.notifyDataSetChanged();
		requestId = TradeRequests.sendBytesWithOptionalFund(requestType,
				startPos, (short) (pageSize + 1), 10057, sortOrder,
				fieldFlags, requestKey, queryHandler);
		// sortSpec records the request just sent, with a new sequence number, so the next request
		// and onPause can cancel it.
		sortSpec = new BaseSortRequest(requestType, startPos,
				(short) (pageSize + 1), 10057, sortOrder,
				fieldFlags, requestKey, queryHandler, nextRequestSeq(), 5018);
		sendRequest();
	}

	private void requestSector() {
		requestType2 = 1;
		NetworkSender.cancel(sortSpec);
		adapter.setCount(0);
		adapter.notifyDataSetChanged();
		requestId = TradeRequests.sendBytesRequestWithFund(requestType,
				startPos, (short) (pageSize + 1), sortFieldId, sortOrder,
				fieldFlags, requestKey, queryHandler);

		sortSpec = new BaseSortRequest(requestType, startPos,
				(short) (pageSize + 1), sortFieldId, sortOrder, fieldFlags,
				requestKey, queryHandler, nextRequestSeq(), 5009);
		sendRequest();
	}

	@Override
	public void initData() {
		super.initData();
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
	}

	@Override
	protected void setSortKey(int keyId, String string) {
		// In mode 1, the columns are switched through initColumns and the adapter is rebuilt. A mode
		// 0 request is sent before the base class handles the key.
		if (requestType2 == 1) {
			initColumns();
			setupAdapter();
			requestPrice();
		}
		super.setSortKey(keyId, string);
	}

	@Override
	protected void onItemClicked(ListView listView, View itemView, int position, long id) {
		// Rows that are not a ResultSet are ignored and never reach the base handler.
		if (adapter.getItem(position) instanceof ResultSet) {
			ResultSet rs = (ResultSet) adapter.getItem(position);
			// needRefresh is set after handleReply and sendRequest, so the next resume only
			// resends the snapshot.
			if (rs.getFunctionId() == 5018) {
				handleReply(rs);
				sendRequest();
				needRefresh = true;
			} else {
				super.onItemClicked(listView, itemView, position, id);
			}
		}
	}

	protected void scheduleRefresh(Date date) {
		calendar.setTime(date);
		// The calendar runs one second past the given date. The old updater is removed so that
		// only the new one is posted.
		calendar.add(Calendar.MILLISECOND, 1000);
		if (timeUpdater != null) {
			messageHandler.removeCallbacks(timeUpdater);
		}
		timeUpdater = new RegionTimeUpdater(this);
		messageHandler.postDelayed(timeUpdater, 1000L);
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initColumns() {
		columnNames = new String[] { "板块名称", "加权涨跌", "领涨股", "领涨幅", "领跌股",
				"领跌幅" };
		columnIds = new int[] { -1, 10057, -1, -1, -1, -1 };
		sortFieldId = -1;

		fieldFlags = new byte[] { 113, 112, 116,
				108, 110, 119, 109,
				111, 115, 114 };

		displayFlags = new byte[] { 36, -1, 35, 42,
				38, 48, 39 };

		sortFieldId = 10057;
		sortColumnIndex = 1;
		needsRefresh = false;
	}

	@Override
	protected void requestData() {
		// Any other value sends nothing.
		if (requestType2 == 0) {
			requestPrice();
		} else if (requestType2 == 1) {
			requestSector();
		}
	}

	@Override
	public void onPause() {
		if(sortSpec!= null)
			NetworkSender.cancel(sortSpec);
		MainQuoteExpandList.currentResult = null;
		if (timeUpdater != null) {
			messageHandler.removeCallbacks(timeUpdater);
		}
		// The push listener goes too; the resume's request adds it again on a trading day.
		NetworkSender.removeAutoPush(pushListener);
	}

	@Override
	public void onResume() {
		Log.e("test","test");
		// Only an updater set up by an earlier handleReply is posted again; before that, no timer
		// runs.
		if (timeUpdater != null) {
			messageHandler.removeCallbacks(timeUpdater);
			messageHandler.postDelayed(timeUpdater, 1000L);
		}
		if (needRefresh) {
			sendRequest();
		} else {
			if (requestType2 == 0) {
			} else if (requestType2 == 1) {
			}
			// A bundle index plus a shared result replays that row as if it were clicked, which
			// ends in mode 1 through requestSector.
			int num = bundle != null ? bundle.getInt("index", -1) : -1;
			if (num != -1 && MainQuoteExpandList.currentResult != null) {
				requestType2 = 0;
				MainQuoteExpandList.currentResult.moveTo(num);
				handleReply(MainQuoteExpandList.currentResult);
			}
			// market_type can be stored as any type. Its string form is parsed, and a missing or
			// non-numeric value leaves -1.
			int marketId = -1;
			if (bundle != null) {
				try {
					marketId = Integer.valueOf(bundle.get("market_type")
							.toString());
				} catch (Exception e) {
				}
			}
			String marketName = bundle != null ? bundle.getString("market_name") : null;
			// Both the type and the name are needed. The key gets an empty code, and setSortKey
			// then switches to mode 0 if the view is in mode 1.
			if (marketId != -1 && marketName != null) {
				requestType = marketId;
				requestKey = new StockItem("", marketId);
				setSortKey(requestType, marketName);
			}
			sendRequest();
		}
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

}
