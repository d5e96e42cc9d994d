package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.core.packet.biz.trade.TablePacket;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.protocol.comm.packet.data.trade.TradeDataset;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.MenuItem;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * A trade screen around one list: onResume asks for the data (requestData, or the query hook a
 * screen overrides), each reply goes through onMessageReceived to onReceive and on to the screen's
 * reply hook, and by default shows the records.  The screen's menu id (any of its id fields) names
 * its title.
 */
public abstract class TradeAbstractListActivity extends TradeAbstractActivity {

	protected int functionId;
	protected int requestNum = 20;

	protected String pageTitle;
	protected String titleId;
	protected String pageId;
	protected String menuCode;
	protected String menuId;
	protected String menuItemId;
	protected String activityCode;
	/** The menu id the screen was opened for (its intent's "fromActivity"); it names the title. */
	protected String fromActivity;
	/** The function id of the request the screen sent last, which reads its replies by it. */
	public int funcId;
	/** Whether the rows carry their action button. */
	protected boolean showButton;
	/** The reply the list shows. */
	public TablePacket dataSet;
	/** The list's reply, its cursor on the row acted on. */
	public TradePacket tradeDataset;
	/** The menu id of the screen's function; it names the title. */
	protected String functionActivityId;
	/** Whether the queryFunctionId reply goes to displayData, and startQuery builds its rows. */
	protected boolean useCustomList;

	protected String emptyTip = "没有记录！";
	protected String emptyMessage = emptyTip;
	protected String emptyHint = emptyTip;
	protected String noDataTip = emptyTip;

	protected boolean topRefreshEnabled;
	/** The list is one fixed page: the page keys ask for no more (isPagingSupported). */
	protected boolean fixedList;
	/** The list is asked again on each resume, as onResume does. */
	protected boolean autoRefresh;
	/** False where the screen sends its own query (requestData) rather than the base's queryFunctionId. */
	protected boolean autoQuery = true;
	/** The number of buttons a row shows. */
	protected int buttonCount;
	protected boolean withdrawable;
	protected MySoftKeyBoard inputKeyBoard;
	protected TextView[] titleViews = new TextView[3];

	protected FundListResponse response;
	protected FundListResponse resultPacket;
	protected FundListResponse luckyData;

	protected Handler listHandler = tradeHandler;
	public Handler networkHandler = tradeHandler;
	public Handler responseHandler = tradeHandler;
	public Handler callback = tradeHandler;

	private ListView listView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		ListView list = getListView();
		if (list != null) {
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					onListItemClick((ListView) parent, view, position, id);
				}
			});
		}
	}

	/** Whether the data is asked for again each time the screen comes back; else only once. */
	protected boolean refreshOnResume = true;
	private boolean requested;

	@Override
	protected void onResume() {
		super.onResume();
		if (refreshOnResume || !requested) {
			requested = true;
			requestData();
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		CharSequence title = super.getCustomeTitle();
		if (title != null) {
			return title;
		}
		for (String id : new String[] { pageTitle, titleId, pageId, menuCode, menuId, menuItemId, activityCode, activityId, fromActivity, functionActivityId }) {
			if (id != null) {
				MenuItem item = MenuRegistry.getInstance().findItem(id);
				if (item != null) {
					return item.getTitle();
				}
			}
		}
		return null;
	}

	public String getActionTitle() {
		return "撤单";
	}

	// Asking for the data: each screen overrides the one of these names it knows; the others
	// pass on to the next, and the last sends the screen's function id.

	protected boolean requestData() {
		return sendQuery();
	}

	protected boolean sendQuery() {
		return queryData();
	}

	protected boolean queryData() {
		return query();
	}

	protected boolean query() {
		return queryList();
	}

	protected boolean queryList() {
		return loadData();
	}

	protected boolean loadData() {
		if (functionId == 0) {
			return false;
		}
		showProgressDialog();
		TradeRequests.sendTradeRequest(new FundListResponse(112, functionId), tradeHandler, true);
		return true;
	}

	protected void requestPage() {
		requestData();
	}

	@Override
	protected void onTradeMessage(Message msg) {
		onMessageReceived(msg);
	}

	/**
	 * One reply: an error shows its message, any other goes to onReceive with its data.
	 */
	protected void onMessageReceived(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		dismissProgressDialog();
		if (packet.getErrorCode() != 0) {
			showRequestError(packet);
			return;
		}
		onReceive(packet.getData(), packet.getFunctionId());
	}

	protected void showRequestError(Packet packet) {
		showToast(packet.getErrorMsg());
	}

	// Handling the reply: as with the query, the screen overrides one name.

	protected void onReceive(byte[] data, int functionId) {
		onResponse(data, functionId);
	}

	/** The list's own reply (queryFunctionId, where the screen sets one) goes to onDataReceived, a submit's to onSubmitResult. */
	protected void onResponse(byte[] data, int functionId) {
		if (queryFunctionId != 0 && functionId != queryFunctionId && functionId != this.functionId) {
			receiveExtraResponse(data, functionId);
			return;
		}
		onDataReceived(data, functionId);
	}

	protected void onDataReceived(byte[] data, int functionId) {
		parseResponse(data, functionId);
	}

	protected void parseResponse(byte[] data, int functionId) {
		// A reply other than the list's own query (queryFunctionId, where the screen sets one) is an extra one.
		if (queryFunctionId != 0 && functionId != queryFunctionId && functionId != this.functionId) {
			receiveExtraResponse(data, functionId);
			return;
		}
		receiveResponse(data, functionId);
	}

	protected void receiveResponse(byte[] data, int functionId) {
		if (useCustomList && functionId == queryFunctionId) {
			TradeDataset result = new TradeDataset(data);
			result.setFunctionId(functionId);
			tradeDataset = result;
			displayData(result);
			return;
		}
		if (this.functionId != 0 && functionId != this.functionId) {
			receiveExtraResponse(data, functionId);
			return;
		}
		onSubmitResult(data, functionId);
	}

	protected void receiveExtraResponse(byte[] data, int functionId) {
		onSubmitResult(data, functionId);
	}

	protected void onSubmitResult(byte[] data, int functionId) {
		if (data == null) {
			return;
		}
		FundListResponse result = new FundListResponse(data);
		result.setFunctionId(functionId);
		onDataLoaded(result);
	}

	protected void onDataLoaded(FundListResponse result) {
		onDataSetReceived(result);
	}

	protected void onDataSetReceived(FundListResponse result) {
		response = result;
		tradeDataset = result;
		showRecords(result);
	}

	/** What fills each row view, when the screen has one; null shows getListFields. */
	protected com.wellebex.winner.application.hsactivity.base.adapter.TradeListAdapter.ItemFormatter getItemFormatter() {
		return null;
	}

	/** The reply's fields the rows show; null shows the reply as it is. */
	protected String[] getListFields() {
		return null;
	}

	/** Fields shown after getListFields; none unless the screen names them. */
	protected String[] extraInfo;
	/** The screen's own handling of a row click, in place of onTradeItemClick. */
	protected AdapterView.OnItemClickListener itemClickListener;
	private TextView headerView;

	/** Fields shown after getListFields. */
	protected String[] getListExtras() {
		return extraInfo;
	}

	/** Heads the list with the titles of header's titled columns. */
	public void setHeaderData(TablePacket header) {
		ListView list = getListView();
		if (list == null || header == null) {
			return;
		}
		StringBuilder text = new StringBuilder();
		for (int c : header.getColumnIndexes()) {
			text.append(text.length() == 0 ? "" : "  ").append(header.getColumnTitle(c));
		}
		if (headerView == null) {
			headerView = new TextView(this);
			list.addHeaderView(headerView, null, false);
		}
		headerView.setText(text);
	}

	/** Shows the queryFunctionId reply: the screen's own rows (startQuery) or its records. */
	protected void displayData(TradePacket data) {
		if (data.getRowCount() <= 0) {
			updateList(null);
			showToast(emptyTip);
		} else if (useCustomList) {
			startQuery((TradeDataset) data);
		} else {
			updateList(recordsAdapter(this, data));
		}
	}

	/** The rows of a reply: each shows its record, with the action button (getActionTitle, getClickListener; the row index is its tag). */
	protected void startQuery(TradeDataset data) {
		DataSetAdapter<SixTradeButtonView> adapter = new DataSetAdapter<SixTradeButtonView>(this, SixTradeButtonView.class) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				SixTradeButtonView row = (SixTradeButtonView) super.getView(position, convertView, parent);
				row.setButton(getActionTitle(), getClickListener(), position);
				return row;
			}
		};
		adapter.setDataSet(data);
		setItemAdapter(adapter);
	}

	public void setItemAdapter(ListAdapter adapter) {
		setListAdapter(adapter);
	}

	/** What the rows are shown for: the screen's function menu id. */
	protected Object getListOption() {
		return functionActivityId;
	}

	protected void showList(TablePacket data) {
		showRecords(data == null ? null : new FundListResponse(data.getData()));
	}

	/**
	 * Shows the records of a reply; none clears the list and shows the empty tip.
	 */
	protected void showRecords(FundListResponse result) {
		if (result == null || result.getRowCount() <= 0) {
			updateList(null);
			showToast(emptyTip);
			return;
		}
		updateList(recordsAdapter(this, result));
	}

	/** The last reply shown. */
	public FundListResponse getResponse() {
		return response;
	}

	protected void saveQueryResult(FundListResponse result) {
		response = result;
	}

	protected void displayQueryResult(FundListResponse result) {
		showRecords(result);
	}

	protected void applyListAdapter(ListAdapter adapter) {
		setListAdapter(adapter);
	}

	/** A list of the records of data, one row each: every titled column's title and value, a line each. */
	public static ListAdapter recordsAdapter(Context context, FieldParser data) {
		List<String> rows = new ArrayList<String>();
		for (int r = 0; r < data.getRowCount(); r++) {
			rows.add(recordText(data, r));
		}
		return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, rows);
	}

	/** Record r of data as "title：value" lines, one a titled column. */
	public static String recordText(FieldParser data, int r) {
		data.setIndex(r);
		StringBuilder sb = new StringBuilder();
		for (int c : data.getColumnIndexes()) {
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(data.getColumnTitle(c)).append("：").append(data.getString(c));
		}
		return sb.toString();
	}

	protected void renderPage(FundListResponse page) {
		ListView list = getListView();
		if (list != null) {
			list.setSelection(0);
		}
	}

	protected boolean isPositionQuery() {
		return false;
	}

	protected void setButtonCount(int count) {
		buttonCount = count;
	}

	/** The buttons a row shows, when the screen gives its own; null shows the screen's one button. */
	protected Object getItemButtons() {
		return null;
	}

	protected boolean isPagingSupported() {
		return false;
	}

	protected void onPageForward(short keyCode, int totalItems) {
		if (isPagingSupported()) {
			requestPage();
		}
	}

	protected void onPageBack(short keyCode, int totalItems) {
		ListView list = getListView();
		if (list != null) {
			list.setSelection(0);
		}
	}

	protected void onListItemClick(ListView listView, View view, int position, long id) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(listView, view, position, id);
			return;
		}
		onTradeItemClick(listView, view, position, id);
	}

	protected void onTradeItemClick(ListView listView, View view, int position, long id) {
		view.setSelected(true);
	}

	public View.OnClickListener getClickListener() {
		return getClickListenerProvider();
	}

	public View.OnClickListener getClickListenerProvider() {
		return null;
	}

	/** The screen's list: android's list id, else the first list in its content. */
	public ListView getListView() {
		if (listView == null) {
			View v = findViewById(android.R.id.list);
			listView = v instanceof ListView ? (ListView) v : findList(findViewById(android.R.id.content));
		}
		return listView;
	}

	private static ListView findList(View v) {
		if (v instanceof ListView) {
			return (ListView) v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				ListView found = findList(g.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public ListView getTradeListView() {
		return getListView();
	}

	public void setListAdapter(ListAdapter adapter) {
		ListView list = getListView();
		if (list != null) {
			list.setAdapter(adapter);
		}
	}

	public void updateList(ListAdapter adapter) {
		setListAdapter(adapter);
	}

	public void updateListAdapter(ListAdapter adapter) {
		setListAdapter(adapter);
	}

	protected AbsListView.OnScrollListener getScrollListener() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
					onPageForward((short) KeyEvent.KEYCODE_DPAD_DOWN, view.getCount());
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		};
	}

	protected View.OnKeyListener getKeyListener() {
		return new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() != KeyEvent.ACTION_DOWN) {
					return false;
				}
				ListView list = getListView();
				if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && list.getSelectedItemPosition() == list.getCount() - 1) {
					onPageForward((short) keyCode, list.getCount());
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_DPAD_UP && list.getSelectedItemPosition() == 0) {
					onPageBack((short) keyCode, list.getCount());
					return true;
				}
				return false;
			}
		};
	}

	protected View.OnTouchListener getTouchListener() {
		return new View.OnTouchListener() {
			private float downY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					downY = event.getY();
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					ListView list = getListView();
					if (event.getY() - downY > v.getHeight() / 4 && list.getFirstVisiblePosition() == 0) {
						onPageBack((short) KeyEvent.KEYCODE_DPAD_UP, list.getCount());
					}
				}
				return false;
			}
		};
	}
}
