/*
 * Base for paged, sortable quote lists shown in a PullHListView. initData inflates the layout,
 * then finds the views, lets the subclass fill the column arrays in initColumns, and builds the
 * header and adapter from them. Changing the sort through setSortKey or trackPage resets paging
 * and calls requestData. requestData asks the server for one row more than a page, so that
 * checkHasMore can tell whether a next page exists. Replies arrive through queryHandler. Push
 * quotes reach onPushMessage while the view is registered between onResume and onPause.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.application.widget.PageEventListener;
import com.wellebex.winner.application.widget.PullHListView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseHListView extends BaseView implements
		ListProvider {

	public PullHListView listView;
	public DataAdapter adapter;
	
	/**
	 * columnIds and columnNames are parallel arrays filled by initColumns; an id of -1 marks a
	 * column with no title mapping.
	 */
	protected int[] columnIds;
	protected String[] columnNames;
	protected byte[] fieldFlags;
	protected byte[] displayFlags;
	
	/**
	 * Default used until loadPageSize reads "list_size" in initData; setSortKey puts it back to
	 * 20.
	 */
	protected short pageSize = 20;
	protected short startPos;
	protected int sortFieldId = 10057;
	/**
	 * Header column index that receives the sort title and arrow in updateSortTitle.
	 */
	protected int sortColumnIndex = 3;
	protected short sortIndex = 0;
	protected int marketCode;

	protected ArrayList<StockItem> requestList;
	
	/**
	 * Maps each column id to its title; rebuilt on every initListHeader.
	 */
	protected SparseArray<String> columnTitles = new SparseArray<String>();
	protected int columnCount;
	List<StockItem> dataList;
	protected byte sortOrder = 1;
	protected int requestType = -1;
	
	protected boolean autoLoad = true;
	protected boolean registerContextMenu = true;
	
	protected String sortName = "";
	protected String sortTitle = "";
	private PageEventListener headerListener;

	protected ListViewHelper viewHelper;

	protected boolean isRefreshing = false;
	
	public AbstractBaseHListView(Context context, String activityGroupID,
			Bundle extras) {
		super(context, activityGroupID, extras);
	}

	@Override
	public void initData() {
		rootView = (LinearLayout) inflater.inflate(
				R.layout.quote_index_activity, null);
		loadPageSize();
		this.findViews();
		if (registerContextMenu) {
			((Activity) context).registerForContextMenu(listView);
		}
		listView.setRefreshEnabled(false);
		listView.requestFocus();
		listView.requestFocusFromTouch();
		initColumns();
		this.initListHeader();
		// headerListener is still null on the first call, so setPageEventListener installs the
		// default PageNavigationListener.
		if (autoLoad) {
			this.setPageEventListener(headerListener);
		}
	}

	short requestSeq;

	private LinearLayout listContainer;

	private LinearLayout contentContainer;

	public BaseSortRequest sortSpec = null;
	public int requestId = 0;

	protected int selectedPos = -1;

	/**
	 * Starts a new sort. Paging is reset to the first page of 20 rows. The market code falls back
	 * to -1 when NumberFormats has no entry for the request type. The reload runnable is queued on
	 * queryHandler before the request is sent.
	 */
	protected void setSortKey(int sortRequestType, String name) {
		sortName = name;
		requestType = sortRequestType;
		startPos = 0;
		sortIndex = 0;
		pageSize = 20;
		marketCode = -1;
		StockEntry stockEntry = NumberFormats.getInstance().findEntry(
				requestType);
		if (stockEntry != null) {
			marketCode = stockEntry.marketType;
		}
		queryHandler.post(new ReloadRunnable(this));
		requestData();
	}

	protected void onRefresh() {

	}

	protected void onReset() {

	}
	
	public Handler queryHandler = new QueryResultHandler(this);

	/**
	 * Rebuilds resultList from the first count rows of the reply. Prices come in as text scaled by
	 * 1000, e.g. "12340" becomes 12.34. A row whose price fields fail to parse is still added,
	 * just without the prices.
	 */
	protected void fillResultList(ResultSet data, int count) {
		resultList.clear();
		for (int i = 0; i < count; i++) {
			data.moveTo(i);
			StockInfo stockInfo = new StockInfo();
			stockInfo.setName(data.getString((byte) 1));
			stockInfo.setCodeInfo(data.getCodeInfo());
			try {
				stockInfo.setPrice(Float.parseFloat(data
						.getString((byte) 2)) / 1000f);
				stockInfo.setPreClosePrice(Float.parseFloat(data
						.getString((byte) 49)) / 1000f);
			} catch (Exception e) {
			}
			resultList.add(stockInfo);
		}
	}

	private List<StockInfo> resultList = new ArrayList<StockInfo>();

	@Override
	public void onPushMessage(PushMessage msg) {
		// Push updates are applied on the UI thread and only once the adapter holds data.
		if (adapter != null && adapter.getDataList() != null) {
			((Activity) context).runOnUiThread(new RefreshRunnable(this, msg));
		}
	}

	/**
	 * True when the message matches any row in dataList; an empty or null list gives false.
	 */
	boolean hasMatch(PushMessage msg) {
		boolean matchFound = false;
		if ((dataList != null) && (dataList.size() > 0)) {
			for (int index = 0; index < dataList.size(); index++) {
				if (msg.matches(dataList.get(index))) {
					matchFound = true;
					break;
				}
			}
		}
		return matchFound;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Push is followed only when no sort request is held in sortSpec; onPause always
		// unregisters.
		if (sortSpec == null) {
			PushManager.register(this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		PushManager.unregister(this);
	}

	protected boolean needsRefresh = true;

	public void setTitle(String activityTitle) {
		TitleBarManager.getInstance().setTitle(activityTitle);
	}

	protected boolean enabled = true;
	protected int selectedIndexInViewPager = 0;

	/**
	 * The request asks for pageSize + 1 rows. With pageSize 20, a reply of 21 rows sets hasMore
	 * and returns 20; a reply of 15 clears hasMore and returns 15. notFirstPage is true whenever
	 * sortIndex is not 0.
	 */
	protected int checkHasMore(int count) {
		if (count == (pageSize + 1)) {
			hasMore = true;
			count = pageSize;
		} else {
			hasMore = false;
		}
		notFirstPage = (sortIndex != 0);
		return count;
	}

	protected boolean hasMore = false;
	protected boolean notFirstPage = false;

	/** The rows of a reply to show: the page without the extra row that tells of a next page. */
	protected int adjustStart(int count) {
		return checkHasMore(count);
	}

	int resultCount = 0;

	/**
	 * Cycles through 1 to 498 and then 0: after 498 the increment gives 499, which wraps to 0.
	 */
	protected short nextRequestSeq() {
		requestSeq++;
		requestSeq %= 499;
		return requestSeq;
	}

	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	/**
	 * R.id.HList is required, and a missing list view fails fast. The list and content containers
	 * may be absent and stay null.
	 */
	public void findViews() {
		listView = (PullHListView) this.findView(R.id.HList);
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}
		listView.setOnItemClickListener(itemClickListener);
		listContainer = (LinearLayout) this.findView(R.id.list);
		contentContainer = (LinearLayout) this.findView(R.id.content);
	}

	/**
	 * A null listener installs the built-in PageNavigationListener, so the list always has a page
	 * listener.
	 */
	public void setPageEventListener(PageEventListener headerListener) {
		this.headerListener = headerListener;
		if (this.headerListener == null) {
			listView.setPageEventListener(new PageNavigationListener(this));
		} else
			listView.setPageEventListener(this.headerListener);
	}

	/**
	 * Only ResultSet rows open a detail screen. resultList is handed to AppCore as the model list
	 * first, so the detail screen gets the current page's stocks.
	 */
	protected void onItemClicked(ListView list, View v, int position, long id) {
		StockInfo stockInfo = new StockInfo();
		if (adapter != null && adapter.getItem((int) id) instanceof ResultSet) {
			ResultSet selResultSet = (ResultSet) adapter.getItem((int) id);
			stockInfo.setCodeInfo(selResultSet.getCodeInfo());
			stockInfo.setName(selResultSet.getString((byte) 1));
			AppCore.getInstance().setModelList(resultList);
			ActivityNavigator.openStockDetail(context, stockInfo);
		}
	}

	/**
	 * Assumes columnNames is at least as long as columnIds. sortTitle stays empty when the sort
	 * field has no titled column. A new adapter replaces any previous one.
	 */
	protected void initListHeader() {
		columnTitles.clear();
		sortTitle = "";
		if ((columnIds != null)) {
			for (int index = 0; index < columnIds.length; index++) {
				if (columnIds[index] != -1) {
					columnTitles.put(columnIds[index], columnNames[index]);
				}

			}
		}
		if (columnTitles.get(sortFieldId) != null) {
			sortTitle = columnTitles.get(sortFieldId);
		}

		listView.setColumnCount(columnCount);
		listView.setHeaders(columnNames, columnIds, new HeaderClickListener(this));
		adapter = new DataAdapter(context, displayFlags, columnCount);
		listView.setAdapter(adapter);
		// Pads both item sides by 6.67 dip, converted to pixels for the device.
		int leftPadding = StringUtils.dip2px(6.67f);
		listView.setItemPadding(0, 0, leftPadding, leftPadding);
	}

	protected void loadPageSize() {
		pageSize = (short) AppCore.getInstance().getConfigManager().getInt("list_size");
	}

	protected abstract void initColumns();

	/**
	 * Cancels the request held in sortSpec and clears the list with a fresh adapter before asking
	 * again.
	 */
	protected void requestData() {
		NetworkSender.cancelRequest(sortSpec);
		adapter = new DataAdapter(context, displayFlags, columnCount);
		listView.setAdapter(adapter);
		

		// && binds before ||, so a request goes out when requestType is set, or when requestList
		// is non-empty.
		if (requestType != -1 || requestList != null
				&& requestList.size() != 0) {
			requestId = TradeRequests.requestSortedQuote(requestType, startPos, (short) (pageSize+1),
					this.sortFieldId, this.sortOrder, fieldFlags, this.requestList, queryHandler);
		}
	}

	protected void releasePush() {
		PushManager.release(this);
	}

	protected void onViewShown() {

	}

	@Override
	public List<StockItem> getStockList() {
		return dataList;
	}

	protected void onViewHidden() {

	}

	public void onPushData(Packet packet) {

	}

	/**
	 * Order 0 shows an up arrow and any other order a down arrow. Sort field 0 gets the bare title
	 * without an arrow. A null or blank sortTitle leaves the header unchanged. The returned sort
	 * name is never null.
	 */
	public String updateSortTitle() {
		String arrowSymbol;
		if (sortOrder == 0) {
			arrowSymbol = "↑";
		} else {
			arrowSymbol = "↓";
		}
		if (sortFieldId == 0) {
			if (!("".equals(sortTitle == null ? "" : sortTitle.trim()))) {
				listView.setColumnTitle(sortColumnIndex, sortTitle);
			}
		} else {
			if (!("".equals(sortTitle == null ? "" : sortTitle.trim()))) {
				listView.setSortedColumnTitle(sortColumnIndex, sortTitle + arrowSymbol);
			}
		}
		if (sortName == null) {
			sortName = "";
		}
		return sortName;
	}

	/** The page number last announced. */
	int lastPage = -1;
	/** A request for the list is on its way. */
	boolean loading;
	/** The sort field taken when a sorted column is tapped again while loading. */
	int scrollOffset;
	/** Hears each change of the sort field. */
	protected SelectionListener sortHelper;

	/**
	 * A reply for the list has started to come in.
	 */
	protected void onDataStart() {
		loading = false;
	}

	/**
	 * Works out whether pages come before and after the one shown.
	 */
	protected void computeTotalCount() {
		notFirstPage = sortIndex != 0;
	}

	/**
	 * Follows the quotes of the rows shown by push.
	 */
	protected void registerListener() {
		PushManager.register(this);
	}

	/**
	 * Shows the page the list moves to (from startPos) while its rows are asked for.
	 */
	protected void showPage() {
		// Drops the selection while the new page loads; onDataStart clears the loading flag again.
		selectedPos = -1;
		loading = true;
	}

	/**
	 * Starts the next page from a fresh list.
	 */
	protected void resetListData() {
		// Empties the visible rows before marking the page as loading.
		if (adapter != null) {
			adapter.setCount(0);
			adapter.notifyDataSetChanged();
		}
		showPage();
	}

	/**
	 * The sort changed: the title shows it and the list is asked for again from its first row.
	 */
	protected void trackPage(String title) {
		setTitle(title);
		startPos = 0;
		requestData();
	}

	/**
	 * A packet of the list's handler that is not a list reply.
	 */
	protected void onMessage(Packet packet) {
	}
}
