/*
 * Base activity for a screen that shows one page of a sorted quote list in an HListView, with a
 * tab bar above the list and a pop-up "more" menu grid. onWellebexCreate sets the layout, which
 * makes onContentChanged find the list views, then lets the subclass's initLayout set the column
 * arrays before setupListView builds the adapter from them. onResume registers a recurring
 * SortListRequest with AutoRequestManager and also sends a one-off page request through
 * requestData. Replies arrive on handler, which forwards them to onResponse, and onResponse
 * refills both the adapter and resultList. onPause withdraws the recurring request and unregisters
 * from AutoPushManager.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.sdk.comm.net.event.Packet;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.common.biz.packet.DataPacket;
import com.wellebex.core.net.protocol.quote.packet.MarketInfoManager;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.StockListHolder;
import com.wellebex.winner.application.hsactivity.base.adapter.ListConfigListener;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.OnTitleClickListener;
import com.wellebex.winner.application.widget.ScrollStateListener;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.model.MenuAction;
import com.wellebex.winner.model.StockModel;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.AutoPushListener;
import com.wellebex.winner.push.AutoPushManager;
import com.wellebex.winner.tools.PageNavigator;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement initLayout, which runs before setupListView. They set columnIds,
 * columnTitles, columnTypes and columnCount there, because setupListView reads those fields.
 */
public abstract class AbstractSinglePageHListActivity extends AbstractActivity implements AutoPushListener {
	private LinearLayout listLayout;
	private LinearLayout contentLayout;
	/** The market tabs above the list; a sort provider fills them, a menu pick clears their mark. */
	protected HsTabView tabBar;

	protected DataHelper dataHelper;

	/**
	 * Sent as the second argument of both the sort request and the one-off request, right after
	 * marketType. applySort and resetState set it back to 0.
	 */
	protected short sortField;
	protected short startIndex = 0;
	/**
	 * Starts at 20, but loadListSize replaces it with the configured "list_size" during creation.
	 * applySort sets it back to 20.
	 */
	protected short pageSize = 20;
	/**
	 * Index of the list column whose title buildTitle replaces with sortLabel.
	 */
	protected int titleColumn = 3;
	/**
	 * Sent as the sort key of each request. setupListView looks up its column title to fill
	 * sortLabel, and buildTitle treats 0 as having no sort arrow.
	 */
	protected int sortFieldId = 10057;
	/**
	 * Parallel to columnTitles. An entry of -1 is left out of columnNames.
	 */
	protected int[] columnIds;
	protected String[] columnTitles;
	/**
	 * Maps each column id to its title. setupListView clears and rebuilds it.
	 */
	protected SparseArray<String> columnNames = new SparseArray();
	protected byte[] extraParams;
	/**
	 * buildTitle shows ↑ when this is 0 and ↓ for any other value.
	 */
	protected byte sortOrder = 1;
	protected byte[] columnTypes;
	protected String title = "";
	protected String sortLabel = "";
	protected int columnCount;
	/**
	 * -1 means no market is chosen. In that case requestData only sends a request when stockList
	 * holds items.
	 */
	public int marketType = -1;
	/**
	 * When true, onWellebexCreate installs scrollListener on the list, or a listener that does
	 * nothing if scrollListener is null.
	 */
	protected boolean autoBindAdapter = true;
	protected boolean contextMenuEnabled = true; // 是否具有上下文菜单（个股）
	protected com.wellebex.winner.application.hsactivity.quote.sort.SortListRequest sortRequest = null; // 排序列表请求
	/**
	 * Holds the id returned by the last one-off request. handler only accepts quote replies whose
	 * message id equals it, or that contain a stock in stockItems.
	 */
	protected int pendingRequestId = 0;
	public int totalCount = 0;
	protected int selectedIndex = -1;

	protected boolean dataLoaded = false;
	protected int lastIndex = 0;
	private GridView moreMenuGrid; // 更多菜单
	private Dialog moreMenuDialog; // 更多菜单对话框
	/**
	 * Rebuilt by fillResultList on each sorted reply. It is handed to StockListHolder just before
	 * a stock's detail page opens.
	 */
	private List<StockModel> resultList = new ArrayList<StockModel>(); // 当前列表中的股票
	protected ArrayList<StockItem> stockList;
	List<StockItem> stockItems;
	protected boolean autoRequest = true;

	/**
	 * Builds a StockModel from the tapped row, using the adapter row given by id rather than
	 * position. It takes the code from the row's code info and the name from field 1. The detail
	 * page opens only when both the name and the code are non-empty.
	 */
	private OnItemClickListener itemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			StockModel modle = new StockModel();
			if (adapter != null) {
				Object obj = adapter.getItem((int) id);
				if (obj != null && obj instanceof com.wellebex.quote.snapshot.ResultSet) {
					com.wellebex.quote.snapshot.ResultSet resultSet = (com.wellebex.quote.snapshot.ResultSet) adapter.getItem((int) id);
					modle.setCodeInfo(resultSet.getCodeInfo());
					modle.setStockName(resultSet.getFieldValue((byte) 1));
					if (!StringUtils.isEmpty(modle.getStockName()) && !StringUtils.isEmpty(modle.getCodeInfo().getCode())) {
						StockListHolder.getInstance().setModelList(resultList);
						PageNavigator.openStockDetail(AbstractSinglePageHListActivity.this, modle);
					}
				}
			}
		}
	};

	/**
	 * Returns false when stockItems is null or empty. Otherwise it returns true as soon as any
	 * item is found in the packet.
	 */
	private boolean hasMatchingItem(QuotePacket pkt) {
		if (stockItems != null && stockItems.size() > 0) {
			for (int i = 0; i < stockItems.size(); i++) {
				if (pkt.containsStock(stockItems.get(i)))
					return true;
			}
		}
		return false;
	}

	/**
	 * Creates the grid and its dialog only once. Later calls do nothing, so it is safe to call it
	 * before every menu change.
	 */
	private void initMoreMenu() {
		if (moreMenuDialog == null) {

			moreMenuGrid = (GridView) LayoutInflater.from(this).inflate(R.layout.winner_moremenu, null);
			moreMenuGrid.setOnItemClickListener(menuItemClickListener);
			moreMenuDialog = createMenuDialog(moreMenuGrid);

		}
	}

	short requestCounter;

	/**
	 * Increments the counter, then wraps it modulo 499. The first call returns 1, and after 498
	 * the next call gives 499 % 499 = 0, so ids cycle through 0..498.
	 */
	protected short nextRequestId() {
		requestCounter = (short) (requestCounter + 1);
		requestCounter = (short) (requestCounter % 499);
		return requestCounter;
	}

	/**
	 * The dialog must already exist (see initMoreMenu). The menu is anchored at the top, height
	 * pixels down.
	 */
	public void setMoreMenuPosition(int height) {
		moreMenuDialog.getWindow().getAttributes().gravity = Gravity.TOP;
		moreMenuDialog.getWindow().getAttributes().y = height;
	}

	/**
	 * Switches the screen to another market. It clears the scroll and position state, resets the
	 * start and page size (20 replaces the configured size), recounts the market's stocks,
	 * refreshes the title, and then requests the first page.
	 */
	public void applySort(int marketType, String title) {
		resetState();
		this.title = title;
		this.marketType = marketType;
		sortField = 0;
		startIndex = 0;
		pageSize = 20;
		updateTotalCount();
		setCustomeTitle(buildTitle());
		requestData();
	}

	/**
	 * 点击列表项时打开个股详情
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Follows the same steps as itemClickListener: it reads the row picked by id, and opens
		// the detail page only when both the name and the code are present.
		StockModel obj = new StockModel();
		if (adapter != null) {
			Object object = adapter.getItem((int) id);
			if (object != null && object instanceof com.wellebex.quote.snapshot.ResultSet) {
				com.wellebex.quote.snapshot.ResultSet resultSet = (com.wellebex.quote.snapshot.ResultSet) adapter.getItem((int) id);
				obj.setCodeInfo(resultSet.getCodeInfo());
				obj.setStockName(resultSet.getFieldValue((byte) 1));
				if (!StringUtils.isEmpty(obj.getStockName()) && !StringUtils.isEmpty(obj.getCodeInfo().getCode())) {
					StockListHolder.getInstance().setModelList(resultList);
					PageNavigator.openStockDetail(AbstractSinglePageHListActivity.this, obj);
				}
			}
		}
	}

	@Override
	public void onResponse(QuotePacket result) {
		// A sorted list's reply becomes the list's rows.
		if (adapter != null && result.getFunctionId() == com.wellebex.quote.snapshot.ResultSet.FUNCTION_ID) {
			// Parses the reply body into rows. The same rows feed both resultList and the adapter,
			// so the two stay the same length.
			com.wellebex.quote.snapshot.ResultSet rows = new com.wellebex.quote.snapshot.ResultSet(result.getBody());
			fillResultList(rows, rows.getRowCount());
			adapter.update(rows, rows.getRowCount());
			adapter.setCount(rows.getRowCount());
		}
		// Returns early while the adapter has no data. Otherwise the recurring sort request is
		// withdrawn and the list is redrawn on the UI thread, because handler may run off it.
		if (adapter == null || adapter.getData() == null) {
			return;
		}
		com.wellebex.winner.network.AutoRequestManager.removeRequest(sortRequest);
		runOnUiThread(new Runnable() {
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 填充当前列表的股票集合
	 */
	protected void fillResultList(com.wellebex.quote.snapshot.ResultSet resultSet, int resCount) {
		// Clears the list first, so it always mirrors the latest reply. It moves the cursor to
		// each row in turn, because getFieldValue reads the current row.
		resultList.clear();
		for (int i = 0; i < resCount; i++) {
			resultSet.moveTo(i);
			StockModel model = new StockModel();
			model.setStockName(resultSet.getFieldValue((byte) 1));
			model.setCodeInfo(resultSet.getCodeInfo());
			try {
				// Fields 2 and 49 are divided by 1000, so a value of "12340" becomes 12.34. If
				// parsing fails, the prices stay unset but the model is still added.
				model.setPrice(Float.parseFloat(resultSet.getFieldValue((byte) 2)) / 1000);
				model.setPrevClose(Float.parseFloat(resultSet.getFieldValue((byte) 49)) / 1000);
			} catch (Exception e) {
			}
			resultList.add(model);
		}
	}

	/**
	 * Hook for subclasses. It does nothing here.
	 */
	protected void onDataReceived(DataPacket pkt) {

	}

	/**
	 * A null listener is replaced by one whose methods all do nothing, so the list always has a
	 * scroll listener.
	 */
	public void setListAdapter(ScrollStateListener listener) {
		this.scrollListener = listener;
		if (listener == null) {
			listView.setScrollStateListener(new ScrollStateListener() {
				public void onScrollStateChanged(AbsListView view, int state) {

				}

				public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
						int totalItemCount) {
				}

				public void onScrollRightBoundary() {
				}

				public void onScrollLeftBoundary() {
				}
			});
		} else {
			listView.setScrollStateListener(scrollListener);
		}

	}

	/** The entries the more menu shows (addMenuItems); a tap on one goes to onMenuItemSelected. */
	private ActivityEntry[] menuEntries;

	/**
	 * Fills the more menu with entries, shown top pixels from the top, with the grid's spacing
	 * and column count.
	 */
	public void addMenuItems(ActivityEntry[] entries, int top, int horizontalSpacing, int verticalSpacing, int numColumn) {
		// Each entry becomes a MenuAction carrying its title and activity id, in the same order as
		// the entries. This lets menuItemClickListener map a tapped position back to its entry.
		// showMoreMenuItems creates the grid, which must happen before the spacing and position
		// are set below.
		MenuAction[] actions = new MenuAction[entries.length];
		for (int i = 0; i < entries.length; i++) {
			actions[i] = new MenuAction(entries[i].getTitle(this).toString(), entries[i].getActivityId());
		}
		showMoreMenuItems(actions, 0, 0, top, numColumn);
		menuEntries = entries;
		moreMenuGrid.setHorizontalSpacing(horizontalSpacing);
		moreMenuGrid.setVerticalSpacing(verticalSpacing);
		setMoreMenuPosition(top);
	}

	/**
	 * Builds a fresh MoreMenuAdapter from the actions every time it is called, and passes
	 * leftIconId to it. A numColumn of 0 keeps the grid's current column count.
	 */
	public void showMoreMenuItems(MenuAction[] actions, int leftIconId, int rightIconId, int btm, int numColumn) {
		initMoreMenu();

		ArrayList<MenuAction> items = new ArrayList<MenuAction>();
		for (int i = 0; i < actions.length; i++) {
			items.add(actions[i]);
		}

		com.wellebex.winner.application.hsactivity.base.adapter.MoreMenuAdapter adapter = new com.wellebex.winner.application.hsactivity.base.adapter.MoreMenuAdapter(
				getApplicationContext(), items, leftIconId);
		adapter.setListConfigListener(new ListConfigListener() {

			@Override
			public void rightIconImageViewVisibility(ImageView rightIconImageView, int currentSelectedIndex) {

			}

			@Override
			public int getTextColor(int currentSelectedIndex) {
				return 0;
			}

			@Override
			public int[] getItemLayoutDimension(int currentSelectedIndex) {
				return null;
			}

			@Override
			public int getAlignment(int currentSelectedIndex) {
				return Gravity.LEFT;
			}
		});
		this.moreMenuGrid.setAdapter(adapter);
		if (numColumn != 0) {
			this.moreMenuGrid.setNumColumns(numColumn);
		}
	}

	protected abstract void initLayout();

	@Override
	public CharSequence getCustomeTitle() {
		return buildTitle();
	}

	@Override
	public List<StockItem> getStockList() {
		return stockItems;
	}

	protected void setupListView() {
		// Clearing the map and sortLabel first means a second call does not keep stale titles.
		// columnTitles must be at least as long as columnIds.
		columnNames.clear();
		sortLabel = "";
		if (columnIds != null) {
			for (int i = 0; i < columnIds.length; i++) {
				if (columnIds[i] != -1) {
					columnNames.put(columnIds[i], columnTitles[i]);
				}
			}
		}
		// sortLabel stays empty when no listed column has sortFieldId. In that case buildTitle
		// leaves the column titles alone.
		if (columnNames.get(sortFieldId) != null) {
			sortLabel = columnNames.get(this.sortFieldId);
		}
		listView.setColumnCount(columnCount);
		listView.setTitles(columnTitles, columnIds, new OnTitleClickListener() {
			@Override
			public void onTitleClick(int column, int functionId, String name) {

			}
		});
		// A new adapter replaces any earlier one, which drops the rows it held.
		adapter = new com.wellebex.winner.application.hsactivity.base.adapter.QuoteListAdapter(
				this, columnTypes, columnCount);
		listView.setAdapter(adapter);
		// 6.67 dp of padding is converted to pixels and applied on the right and bottom only.
		int padding = StringUtils.dipToPx(6.67F);
		listView.setContentPadding(0, 0, padding, padding);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		listView = (HListView) this.findViewById(R.id.HList);
		if (listView == null)
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is "
							+ "'android.R.id.list' or 'R.id.HList'");
		listView.setOnItemClickListener(itemClickListener);
		listLayout = (LinearLayout) this.findViewById(R.id.list);
		contentLayout = (LinearLayout) this.findViewById(R.id.content);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// setContentView must come first, because the following calls use listView and
		// contentLayout. The menu is built through handler.post, so it runs after creation
		// finishes.
		setContentView(R.layout.quote_single_page_activity);
		handler.post(new Runnable() {
			@Override
			public void run() {
				initMoreMenu();
			}
		});
		loadListSize();

		if (this.contextMenuEnabled) {
			registerForContextMenu(listView);
		}
		listView.setScrollEnabled(false);
		listView.requestFocus();
		listView.requestFocusFromTouch();
		listView.setTitleBackgroundResource(R.color.quote_title_bg_color);
		listView.setTitleTextColor(QuoteColors
				.getColor(R.color.quote_title_text_color));

		// The tab bar goes in at index 0 of contentLayout, which places it above the list.
		tabBar = new HsTabView(this);
		contentLayout.addView(tabBar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// initLayout must come before setupListView, because setupListView reads the column arrays
		// that the subclass fills in.
		initLayout();

		setupListView();
		if (this.autoBindAdapter) {
			setListAdapter(scrollListener);
		}
	}

	protected ScrollStateListener scrollListener;
	public HListView listView;
	public com.wellebex.winner.application.hsactivity.base.adapter.QuoteListAdapter adapter;

	@Override
	protected void onPause() {
		if (sortRequest != null)
			com.wellebex.winner.network.AutoRequestManager.removeRequest(sortRequest);
		super.onPause();
		AutoPushManager.unregister(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Any exception thrown while restoring state is printed and ignored, so the activity keeps
		// starting.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		// The total is recounted before the request is built, and each resume creates a new
		// SortListRequest with a fresh id from nextRequestId.
		super.onResume();
		updateTotalCount();
		if (this.autoRequest) {
			this.sortRequest = new com.wellebex.winner.application.hsactivity.quote.sort.SortListRequest(marketType,
					this.sortField, this.pageSize, this.sortFieldId, this.sortOrder, this.extraParams, stockList,
					handler, this.nextRequestId());
			com.wellebex.winner.network.AutoRequestManager.addRequest(this.sortRequest);
		}
		// The screen asks for its own page (the recurring request only refreshes it).
		requestData();
		AutoPushManager.register(this);
	}

	protected void onBeforeRequest() {

	}

	protected void onAfterRequest() {

	}

	int retryCount = 6;
	protected boolean pendingRefresh = false;

	/**
	 * Withdraws any registered sortRequest, then sends a request only when a market is set or a
	 * stock list is given. If neither is present, the adapter is set to zero items and redrawn, so
	 * the previous rows do not stay on screen.
	 */
	protected void requestData() {
		com.wellebex.winner.network.AutoRequestManager.removeRequest(this.sortRequest);
		if (marketType != -1 || (stockList != null && stockList.size() > 0)) {
			this.pendingRequestId = TradeRequests.sendBytesRequestWithFundList(
					this.marketType, this.sortField, this.pageSize,
					this.sortFieldId, this.sortOrder, this.extraParams,
					stockList, handler);
		} else {
			if (this.adapter != null) {
				this.adapter.setItemCount(0);
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
		}
	}

	/**
	 * Market 4609 sums the stock counts of 4609, 4614 and 4621, and adds 4613 when the
	 * "szmarket_contain_sanban" config is "true". For example, counts of 100, 200 and 50 give 350,
	 * and 380 if 4613 holds 30. Any other market uses its own count. If that market is missing and
	 * it is 4865, the code sums 4353, 4609, 4614 and 4621 (plus 4613 under the same rule).
	 * Otherwise the total stays 0, and any missing market counts as 0.
	 */
	protected void updateTotalCount() {
		totalCount = 0;
		if (marketType == 4609) {
			com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info4609 = MarketInfoManager.getInstance().getMarketInfo(4609);
			short a = 0;
			if (info4609 != null) {
				a = info4609.stockCount;
			}

			com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info4614 = MarketInfoManager.getInstance().getMarketInfo(4614);
			short b = 0;
			if (info4614 != null) {
				b = info4614.stockCount;
			}

			com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info4621 = MarketInfoManager.getInstance().getMarketInfo(4621);
			short c = 0;
			if (info4621 != null) {
				c = info4621.stockCount;
			}

			totalCount = a + b + c;
			com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info4613 = MarketInfoManager.getInstance().getMarketInfo(4613);
			if (info4613 != null && getWinnerApplication().getConfig().getString("szmarket_contain_sanban").equals("true")) {
				totalCount += info4613.stockCount;
			}
		} else {
			com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info1 = MarketInfoManager.getInstance().getMarketInfo(marketType);

			if (info1 != null) {
				totalCount = info1.stockCount;
			} else if (marketType == 4865) {
				com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info4353 = MarketInfoManager.getInstance().getMarketInfo(4353);
				short a = 0;
				if (info4353 != null) {
					a = info4353.stockCount;
				}

				com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info4609 = MarketInfoManager.getInstance().getMarketInfo(4609);
				short b = 0;
				if (info4609 != null) {
					b = info4609.stockCount;
				}

				com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info4614 = MarketInfoManager.getInstance().getMarketInfo(4614);
				short c = 0;
				if (info4614 != null) {
					c = info4614.stockCount;
				}

				com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info4621 = MarketInfoManager.getInstance().getMarketInfo(4621);
				short d = 0;
				if (info4621 != null) {
					d = info4621.stockCount;
				}
				totalCount = a + b + c + d;

				com.wellebex.core.net.protocol.quote.packet.market.info.MarketInfo info4613 = MarketInfoManager.getInstance().getMarketInfo(4613);
				if (info4613 != null && getWinnerApplication().getConfig().getString("szmarket_contain_sanban").equals("true")) {
					totalCount += info4613.stockCount;
				}
			}
		}
	}

	/**
	 * Removes this screen from AutoPushManager, whereas onPause only unregisters it.
	 */
	protected void unregisterObserver() {
		AutoPushManager.remove(this);
	}

	/**
	 * Also relabels the title column as a side effect. When sortFieldId is 0 it shows just
	 * sortLabel, and otherwise it shows sortLabel with the arrow for sortOrder. A null title
	 * becomes "", so the method never returns null.
	 */
	protected String buildTitle() {
		String symbol = "↓";
		if (sortOrder == 0) {
			symbol = "↑";
		}
		if (sortFieldId == 0) {
			if (sortLabel != null && sortLabel.trim().length() != 0)
				listView.setColumnTitle(titleColumn, sortLabel);
		} else if (sortLabel != null && sortLabel.trim().length() != 0)
			listView.setSortColumnTitle(titleColumn, sortLabel + symbol);

		if (title == null) {
			title = "";
		}
		return title;
	}

	/**
	 * The configured value is cast to short, so it should stay within short range.
	 */
	protected void loadListSize() {
		int size = getWinnerApplication().getConfig().getInt("list_size");
		this.pageSize = (short) size;
	}

	/**
	 * 取消显示更多菜单对话框
	 */
	protected void dismissMoreMenu() {
		// The dialog must already exist. It is created by initMoreMenu, which is posted during
		// creation.
		moreMenuDialog.dismiss();
	}

	private OnItemClickListener menuItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The dialog is dismissed before the bounds check, so it closes even when the tapped
			// position has no matching entry.
			dismissMoreMenu();
			if (menuEntries != null && position < menuEntries.length) {
				onMenuItemSelected(view, menuEntries[position]);
			}
		}
	};

	/**
	 * 显示更多菜单对话框
	 */
	public void showMoreMenuDialog() {
		moreMenuDialog.show();
	}

	/**
	 * 重置一些状态
	 */
	protected void resetState() {
		restarting = true;
		scrollX = 0;
		scrollY = 0;
		this.sortField = 0;
		this.startIndex = 0;
		if (adapter != null) {
			adapter.setScrollX(scrollX);
			adapter.setScrollY(scrollY);
		}
	}

	protected int scrollX = 0;
	protected int scrollY = 0;

	/**
	 * Quote packets are handled only while an adapter exists, and only when they answer the
	 * pending request or contain a watched stock. Any other Packet goes to the overload of
	 * onResponse that takes a Packet.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof QuotePacket && adapter != null) {
				QuotePacket packet = (QuotePacket) msg.obj;
				if (msg.what == pendingRequestId || hasMatchingItem(packet)) {
					onResponse(packet);
				}
			} else if (msg.obj instanceof Packet) {
				onResponse((Packet) msg.obj);
			}
		}
	};

	/**
	 * A reply to the screen's own table request (not a quote list), for the screens that send
	 * one.
	 */
	protected void onResponse(Packet data) {
	}

	/**
	 * Set to true by resetState.
	 */
	public boolean restarting = false;
}
