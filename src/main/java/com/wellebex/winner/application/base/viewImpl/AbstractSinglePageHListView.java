/*
 * Base list screen that shows stocks in a horizontally scrolling HListView one page at a time,
 * sorted by a chosen field. initData inflates the layout, optionally inside a function bar. It
 * then wires click, context-menu and scroll listeners, lets the subclass build its content in
 * onSetupContent, and rebuilds the column header. The request methods share the paging and sort
 * state (startIndex, pageSize, sortFieldId, sortOrder, currentRequestType, currentSortKey):
 * sendQuoteRequest picks an account-specific or a general request, and requestData sends or
 * re-sends a BaseSortRequest with messageHandler as the reply target. Pushed quotes of type 101 go
 * to the UI thread, and onPause/onResume cancel and restart the sort request.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.base.FieldCodes;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.comm.protocol.packet.trade.AccountCache;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.application.hsactivity.base.adapter.StockListAdapter;
import com.wellebex.winner.application.hsactivity.base.functionbar.FunctionBarInfo;
import com.wellebex.winner.application.hsactivity.base.functionbar.FunctionBarProvider;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.widget.FunctionBar;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.ScrollStateListener;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractSinglePageHListView extends BaseView implements ListProvider {
	protected LinearLayout listContainer;
	protected LinearLayout contentLayout;
	protected FunctionBar functionBar;
	public StockListAdapter adapter;
	protected HListView hListView;
	protected ScrollStateListener headerView;
	protected PageChangeListener pageChangeListener;

	/**
	 * Sequence counter advanced by nextRequestSeq; it stays within 0 to 498.
	 */
	protected short pageSeq;
	protected short startIndex;
	/**
	 * Rows per request; initData replaces it with the list_size config value, and loadSortedPage
	 * resets it to 20.
	 */
	protected short pageSize = 20;
	protected short pageStep = 0;
	/**
	 * Sort direction sent with requests: 0 draws an up arrow, any other value a down arrow.
	 */
	protected byte sortOrder = 1;
	protected byte[] extraParams;
	protected byte[] sortTypes;

	/**
	 * Id returned by the last TradeRequests call made in sendQuoteRequest.
	 */
	public int requestId = 0;

	protected ArrayList<StockItem> dataList;

	protected String currentSortKey = "";

	/**
	 * -1 means no request type; with an empty dataList, sendQuoteRequest then only empties the
	 * list instead of sending.
	 */
	protected int currentRequestType = -1;

	/**
	 * When true, initData ends by installing headerView, or the fallback scroll listener if
	 * headerView is null.
	 */
	protected boolean autoLoad = true;
	protected boolean showContextMenu = true;
	/**
	 * Created by the first requestData call made while isListReady holds; later calls cancel it,
	 * re-initialise it and send it again.
	 */
	protected BaseSortRequest sortRequest = null;

	protected int columnCount;

	protected String[] columnTitles;
	protected int[] columnIds;
	/**
	 * Header column that shows the sort label and arrow.
	 */
	protected int sortColumn = 3;
	protected int sortFieldId = 10057;
	/**
	 * Maps each column's field id to its title; rebuilt from columnIds and columnTitles, skipping
	 * ids of -1.
	 */
	protected SparseArray<String> fieldNameMap = new SparseArray<String>();
	protected String sortFieldLabel = "";
	protected int totalCount = 0;
	protected int lastPage = -1;
	protected int headerTabIndex = 0;
	protected boolean isLoading = false;
	protected int lastRowCount = 0;

	/**
	 * Stocks built by fillStockItems and handed to AppCore before a stock's detail screen opens.
	 */
	private List<StockInfo> quoteItems = new ArrayList<StockInfo>();

	/**
	 * Gates only the first BaseSortRequest; once one exists, requestData resends it whatever this
	 * flag holds.
	 */
	protected boolean isListReady = true;
	protected AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler(this);
	protected int currentPageStart = 0;
	protected int currentPageEnd = 0;
	int defaultSortIndex = 6;

	protected boolean refreshPending;
	public Handler messageHandler;
	protected boolean isPaused;
	/**
	 * Stocks that hasMatchingItem checks push messages against; getItemList returns the same list.
	 */
	List<StockItem> itemList;
	private ArrayList<StockItem> pendingItems = new ArrayList<StockItem>();

	private boolean isFirstLoad = true;
	private boolean enableSort;
	{
		// Set once per instance; enableSort reads feature flag "1-45" from the storage manager at
		// construction.
		refreshPending = false;
		messageHandler = new MessageHandler(this);
		isPaused = false;
		enableSort = AppCore.getInstance().getStorageManager().isFeatureEnabled("1-45");
	}

	public AbstractSinglePageHListView(Context context, String name, Bundle bundle) {
		super(context, name, bundle);
	}

	/**
	 * Builds the container that the page layout is inflated into. With more than one title, it
	 * holds a FunctionBar selected at headerTabIndex, plus a 1-pixel divider line only when tab 0
	 * is selected. With one title or none, it is an empty LinearLayout. A null ids list selects
	 * the setItems overload without ids.
	 */
	private ViewGroup createFunctionBar(String[] titles, FunctionBarInfo barInfo, ArrayList<Integer> ids) {
		LinearLayout layout = new LinearLayout(context);

		if (titles.length > 1) {
			android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			layoutParams.setMargins(0, 0, 0, 0);
			layout.setLayoutParams(layoutParams);
			layout.setOrientation(LinearLayout.VERTICAL);
			functionBar = new FunctionBar(context);

			functionBar.setSelectedIndex(headerTabIndex);

			if (ids != null)
				functionBar.setItems(titles, barInfo, ids);
			else
				functionBar.setItems(titles, barInfo);
			layout.addView(functionBar);

			if (headerTabIndex == 0) {
				ImageView underlineBar = new ImageView(context);
				ViewGroup.LayoutParams barLine = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1);
				underlineBar.setLayoutParams(barLine);
				underlineBar.setBackgroundColor(context.getResources().getColor(R.color.quote_title_line_bg_color));
				layout.addView(underlineBar);
			}

		}
		return layout;
	}

	/**
	 * Returns true at the first item in itemList that the packet matches; a null or empty list
	 * gives false.
	 */
	final boolean hasMatchingItem(PushMessage packet) {
		if ((itemList == null) || (itemList.size() <= 0))
			return false;

		for (int i = 0; i < itemList.size(); i++) {
			if (packet.matches(itemList.get(i)))
				return true;
		}
		return false;
	}

	/**
	 * Order matters: hListView must be found before the click listener, context menu, focus calls
	 * and rebuildHeader use it. loadListSize sets pageSize before onSetupContent runs.
	 */
	@Override
	public void initData() {
		if (this instanceof FunctionBarProvider) {
			FunctionBarInfo barInfo = ((FunctionBarProvider) this).getBarInfo();
			ViewGroup group = createFunctionBar(((FunctionBarProvider) this).getBarTitles(), barInfo,
					((FunctionBarProvider) this).getBarIds());
			// Inflating with a non-null root attaches the page to the function-bar container and
			// returns that container, so rootView is the container itself.
			rootView = ((ViewGroup) inflater.inflate(R.layout.quote_single_page_activity, group));
		} else {
			// Without a function bar, the layout's root must be a LinearLayout for this cast to
			// succeed.
			rootView = ((LinearLayout) inflater.inflate(R.layout.quote_single_page_activity, null));
		}
		hListView = ((HListView) findView(R.id.HList));
		
		
		if (hListView == null)
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		hListView.setOnItemClickListener(itemClickListener);
		listContainer = ((LinearLayout) findView(R.id.list));
		contentLayout = ((LinearLayout) findView(R.id.content));

		// The post runs after initData returns, on messageHandler's thread.
		messageHandler.post(new ScrollRunnable(this));

		loadListSize();

		// Registering a context menu requires the context to be an Activity.
		if (this.showContextMenu)

			((Activity) context).registerForContextMenu(this.hListView);
		hListView.setDividerVisible(false);
		hListView.requestFocus();
		hListView.requestFocusFromTouch();
		onSetupContent();
		rebuildHeader();

		// headerView is still null here unless onSetupContent set it; a null value makes
		// setHeaderAdapter fall back to NullSortListener.
		if (this.autoLoad)
			setHeaderAdapter(headerView);

	}

	/**
	 * Switches to a new request type and key and starts again from the first page. pageSize goes
	 * back to 20, overriding list_size. Totals are recomputed, and the title bar shows the key
	 * returned by updateSortArrow. Both sendQuoteRequest and requestData are then issued.
	 */
	protected void loadSortedPage(int reqType, String code) {
		resetPaging();

		this.currentSortKey = code;
		this.currentRequestType = reqType;
		this.startIndex = 0;
		this.pageStep = 0;
		this.pageSize = 20;
		computeTotalCount();

		TitleBarManager.getInstance().setTitle(this.updateSortArrow());
		sendQuoteRequest();
		requestData();
	}

	protected void addContentView(View view) {
		contentLayout.addView(view);
	}

	/**
	 * Fetches the adapter item by id rather than position. Only ResultSet items open a detail
	 * screen, and only when both the stock code and the market name are non-blank. quoteItems is
	 * handed to AppCore just before navigating.
	 */
	protected void onListItemClick(ListView listView, View v, int position, long id) {

		StockInfo item = new StockInfo();
		if (adapter != null) {
			Object object = adapter.getItem((int) id);
			if (object != null && object instanceof ResultSet) {
				ResultSet rs = (ResultSet) adapter.getItem((int) id);
				item.setMarket(rs.getCode());
				item.addText(rs.getString((byte) 1));

				if (StringUtils.isBlank(item.getCode()) || StringUtils.isBlank(item.getMarket().getName()))
					return;

				AppCore.getInstance().setModelList(quoteItems);
				ActivityNavigator.openStockDetail(context, item);
			}
		}

	}

	@Override
	public void onNetworkPacket(PushMessage packet) {
		// Ignored until an adapter with a data source exists.
		if ((adapter == null) || (adapter.getDataSource() == null))
			return;

		// Only type 101 is handled; the cast requires the context to be an HsMainActivity.
		if (packet.getType() == 101) {
			((HsMainActivity) context).runOnUiThread(new NetworkPacketRunnable(this, packet));
		}
	}

	/**
	 * Rebuilds quoteItems from the first size rows of rs. Fields 2 and 49 are stored divided by
	 * 1000, so "12340" becomes 12.34. If field 2 fails to parse, neither price nor change is set,
	 * but the item is still added.
	 */
	protected void fillStockItems(ResultSet rs, int size) {
		quoteItems.clear();
		for (int i = 0; i < size; ++i) {
			rs.seek(i);
			StockInfo item = new StockInfo();
			item.addText(rs.getString((byte) 1));
			item.setMarket(rs.getCode());

			try {
				item.setPrice(Float.parseFloat(rs.getString((byte) 2)) / 1000F);
				item.setChange(Float.parseFloat(rs.getString((byte) 49)) / 1000F);
			} catch (Exception e) {
			}

			quoteItems.add(item);
		}
	}

	protected void onMessage(Packet packet) {
	}

	/**
	 * 设置HeadAdapter 并且给HListView设置事件
	 */
	public void setHeaderAdapter(ScrollStateListener adapter) {
		this.headerView = adapter;

		// A null adapter still gets NullSortListener, so the list always has a scroll-state
		// listener.
		if (adapter == null)
			hListView.setScrollStateListener(new NullSortListener(this));
		else {
			this.hListView.setScrollStateListener(headerView);
		}
	}

	/**
	 * Rebuilds the field map, a fresh adapter and the header with RefreshSortClickListener. The
	 * old sortFieldLabel is kept when sortFieldId has no column, and the arrow is redrawn only
	 * when it does. A request is sent only if sendNow is true.
	 */
	protected void refreshList(boolean sendNow) {
		this.fieldNameMap.clear();
		if (this.columnIds != null) {
			for (int i = 0; i < this.columnIds.length; ++i) {
				if (this.columnIds[i] == -1)
					continue;
				// columnTitles must be at least as long as columnIds, since titles are read at the
				// same index.
				this.fieldNameMap.put(this.columnIds[i], this.columnTitles[i]);
			}
		}
		// A new adapter discards the rows shown so far.
		this.adapter = new StockListAdapter(context, this.extraParams, this.columnCount);

		hListView.setColumnCount(this.columnCount);
		hListView.setHeaderTitles(this.columnTitles, this.columnIds,
				new RefreshSortClickListener(this));
		hListView.setAdapter(this.adapter);

		int cellPadding = StringUtils.dpToPx(6.67F);

		if (this.fieldNameMap.get(this.sortFieldId) != null) {
			this.sortFieldLabel = this.fieldNameMap.get(this.sortFieldId);
		}

		hListView.setCellPadding(0, 0, cellPadding, cellPadding);
		if (this.fieldNameMap.get(this.sortFieldId) != null) {
			updateSortArrow();
		}
		if (sendNow) {
			sendQuoteRequest();
		}
	}

	/**
	 * Increments, then wraps at 499: 497 gives 498 and 498 gives 0, so the short never overflows.
	 */
	protected short nextRequestSeq() {
		this.pageSeq = ((short) (1 + this.pageSeq));

		this.pageSeq = ((short) (this.pageSeq % 499));
		return this.pageSeq;
	}

	protected void hideContent() {
		this.listContainer.setVisibility(View.GONE);
		this.hListView.setVisibility(View.GONE);
	}

	protected void showContent() {
		this.listContainer.setVisibility(View.VISIBLE);
		this.hListView.setVisibility(View.VISIBLE);
	}

	/**
	 * 刷新股票个股显示
	 * 
	 */
	protected void resetListData() {
		// Same steps as refreshList(true), except that header taps go to SortClickListener.
		this.fieldNameMap.clear();
		if (this.columnIds != null) {
			for (int i = 0; i < this.columnIds.length; ++i) {
				if (this.columnIds[i] == -1)
					continue;
				this.fieldNameMap.put(this.columnIds[i], this.columnTitles[i]);
			}
		}

		this.adapter = new StockListAdapter(context, this.extraParams, this.columnCount);
		hListView.setColumnCount(this.columnCount);

		hListView.setHeaderTitles(this.columnTitles, this.columnIds, new SortClickListener(this));
		hListView.setAdapter(this.adapter);

		int cellPadding = StringUtils.dpToPx(6.67F);

		if (this.fieldNameMap.get(this.sortFieldId) != null)
			this.sortFieldLabel = this.fieldNameMap.get(this.sortFieldId);
		hListView.setCellPadding(0, 0, cellPadding, cellPadding);
		if (this.fieldNameMap.get(this.sortFieldId) != null)
			updateSortArrow();
		sendQuoteRequest();
	}

	/**
	 * Unlike refreshList, it clears sortFieldLabel first, uses HeaderSortListener, draws no arrow
	 * and sends no request; the header is set before the new adapter is attached.
	 */
	protected void rebuildHeader() {
		this.fieldNameMap.clear();
		this.sortFieldLabel = "";
		if (this.columnIds != null) {
			for (int i = 0; i < this.columnIds.length; ++i) {
				if (this.columnIds[i] == -1)
					continue;
				this.fieldNameMap.put(this.columnIds[i], this.columnTitles[i]);
			}
		}
		if (this.fieldNameMap.get(this.sortFieldId) != null)
			this.sortFieldLabel = this.fieldNameMap.get(this.sortFieldId);
		hListView.setColumnCount(this.columnCount);
		hListView.setHeaderTitles(this.columnTitles, this.columnIds,
				new HeaderSortListener(this));

		this.adapter = new StockListAdapter(context, this.extraParams, this.columnCount);
		hListView.setAdapter(this.adapter);
		int cellPadding = StringUtils.dpToPx(6.67F);
		hListView.setCellPadding(0, 0, cellPadding, cellPadding);
	}

	/**
	 * An existing request is cancelled, re-initialised with the current paging, sort state and
	 * currentSortKey, then resent; every send takes a new sequence number.
	 */
	protected void requestData() {
		if (this.sortRequest != null) {
			NetworkSender.cancel(this.sortRequest);
			this.sortRequest.initParams(this.currentRequestType, this.startIndex, this.pageSize, this.sortFieldId,
					this.sortOrder, this.sortTypes, this.dataList, this.messageHandler, nextRequestSeq(),
					this.currentSortKey);
			NetworkSender.send(this.sortRequest);
			return;
		}
		// The first request is built without the sort key, and only while isListReady is true.
		if (this.isListReady) {
			this.sortRequest = new BaseSortRequest(this.currentRequestType, this.startIndex, this.pageSize,
					this.sortFieldId, this.sortOrder, this.sortTypes, this.dataList, this.messageHandler, nextRequestSeq());// 第一次请求
			NetworkSender.send(this.sortRequest);
		}
	}

	protected void loadListSize() {
		// The config integer is narrowed to short, so values above 32767 wrap.
		this.pageSize = ((short) AppCore.getInstance().getConfigManager().getIntValue("list_size"));
	}

	/**
	 * Subclasses build their content here. It runs after the list and pageSize are set up and
	 * before rebuildHeader, so column fields set here shape the header.
	 */
	protected abstract void onSetupContent();

	/**
	 * Has three outcomes. With no request type and no data list, it only empties the list, and
	 * does nothing if there is no adapter yet. If the account cache holds a record for
	 * currentSortKey, it sends an account long-list request using the field index of sortFieldId.
	 * Otherwise it sends a general request carrying dataList.
	 */
	protected void sendQuoteRequest() {
		if ((this.currentRequestType == -1) && ((dataList == null) || (dataList.size() == 0))) {
			if (this.adapter != null) {
				this.adapter.setItemCount(0);
				((Activity) context).runOnUiThread(new EmptyListRunnable(this));
				return;
			}
			return;
		}

		Map<String, AccountRecord> map = AccountCache.getAccounts();
		if (map != null) {
			AccountRecord record = map.get(this.currentSortKey);
			if (record != null) {

				int fid = FieldCodes.lookupIndex(this.sortFieldId); // 需要查找字段号

				this.requestId = TradeRequests.sendLongListDefaultRequest(this.sortTypes, this.startIndex, this.pageSize,
						fid, this.sortOrder, record.getAccountId(), record.getCodes(), this.messageHandler);
				return;
			}
		}

		this.requestId = TradeRequests.sendBytesRequestWithFundList(this.currentRequestType, this.startIndex,
				this.pageSize, this.sortFieldId, this.sortOrder, this.sortTypes, this.dataList, this.messageHandler);
	}

	protected void computeTotalCount() {
		// Reset first, so a type with no entry and no special case leaves 0.
		this.totalCount = 0;
		// Uses the account record's status when currentSortKey names a cached account; otherwise
		// market entry counts are used, with a missing entry counting as 0.
		Map<String, AccountRecord> map = AccountCache.getAccounts();
		if (map != null) {
			AccountRecord record = map.get(this.currentSortKey);
			if (record != null) {
				this.totalCount = record.getStatus();
				return;
			}
		}
		// Type 4609 sums entries 4609, 4614 and 4621 (counts 1000, 50 and 200 give 1250), adding
		// 4613 when szmarket_contain_sanban is "true"; type 4865 without its own entry also adds
		// 4353.
		if (this.currentRequestType == 4609) {
			StockEntry entry = NumberFormats.getInstance().getEntry(4609);
			int shACount = entry != null ? entry.count : 0;
			StockEntry entryb = NumberFormats.getInstance().getEntry(4614);
			int shBCount = entryb != null ? entryb.count : 0;
			StockEntry entryf = NumberFormats.getInstance().getEntry(4621);
			int shBond = entryf != null ? entryf.count : 0;
			this.totalCount = (shACount + shBCount + shBond);
			StockEntry entryn = NumberFormats.getInstance().getEntry(4613);
			if (entryn != null
					&& AppCore.getInstance().getConfigManager().getStringValue("szmarket_contain_sanban")
					.equals("true")) {
				this.totalCount += entryn.count;
			}
		} else {
			StockEntry entry = NumberFormats.getInstance().getEntry(this.currentRequestType);
			if (entry != null)
				this.totalCount = entry.count;
			else if (this.currentRequestType == 4865) {
				StockEntry entrysh = NumberFormats.getInstance().getEntry(4353);
				int shCount = entrysh != null ? entrysh.count : 0;
				StockEntry entrya = NumberFormats.getInstance().getEntry(4609);
				int shACount = entrya != null ? entrya.count : 0;
				StockEntry entryb = NumberFormats.getInstance().getEntry(4614);
				int shBCount = entryb != null ? entryb.count : 0;
				StockEntry entryf = NumberFormats.getInstance().getEntry(4621);
				int shBond = entryf != null ? entryf.count : 0;
				this.totalCount = (shCount + shACount + shBCount + shBond);
				StockEntry entryn = NumberFormats.getInstance().getEntry(4613);
				if ((entryn != null)
						&& (AppCore.getInstance().getConfigManager()
								.getStringValue("szmarket_contain_sanban")
								.equals("true")))
					this.totalCount += entryn.count;
			}
		}
	}

	protected void onDataStart() {
	}

	protected void onDataEnd() {
	}

	@Override
	public List<StockItem> getItemList() {
		return itemList;
	}

	/**
	 * Cancels any pending sort request before the base class pauses.
	 */
	@Override
	public void onPause() {
		if (this.sortRequest != null) {
			NetworkSender.cancel(this.sortRequest);
		}
		super.onPause();
	}

	/**
	 * Recomputes totals, then resends through requestData, reusing the existing sortRequest if one
	 * was made.
	 */
	@Override
	public void onResume() {
		super.onResume();
		computeTotalCount();
		requestData();
	}

	/**
	 * Writes the sort label into the sortColumn header, with an arrow unless sortFieldId is 0, and
	 * leaves the header alone when the label is blank. Returns currentSortKey, turning null into
	 * an empty string.
	 */
	protected String updateSortArrow() {
		String sortSign = "↓";
		if (this.sortOrder == 0) {
			sortSign = "↑";
		}
		if (this.sortFieldId == 0) {
			if ((this.sortFieldLabel != null) && (this.sortFieldLabel.trim().length() != 0))
				hListView.setHeaderText(this.sortColumn, this.sortFieldLabel);
		} else if ((this.sortFieldLabel != null) && (this.sortFieldLabel.trim().length() != 0)) {
			hListView.setHeaderTextWithArrow(this.sortColumn, this.sortFieldLabel + sortSign);
		}

		if (this.currentSortKey == null)
			this.currentSortKey = "";
		return this.currentSortKey;
	}

	/**
	 * Zeroes startIndex, pageStep and the page bounds, and pushes the bounds to any adapter; it
	 * also sets isPaused to true.
	 */
	protected void resetPaging() {
		this.isPaused = true;
		this.currentPageStart = 0;
		this.currentPageEnd = 0;
		this.startIndex = 0;
		this.pageStep = 0;
		if (this.adapter != null) {
			this.adapter.setPageStart(this.currentPageStart);
			this.adapter.setPageEnd(this.currentPageEnd);
		}
	}
}
