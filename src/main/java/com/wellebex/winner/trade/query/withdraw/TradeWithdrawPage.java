/*
 * Tab page that lists orders open to withdrawal in two list views sharing one adapter, with a
 * check state per row for batch withdrawal. initViews wires the views and listeners and looks up
 * the data source. refresh clears the check map, sends the query and installs a fresh adapter. The
 * reply comes back through WithdrawCallback to handleQueryResult, which parses the rows and marks
 * each one unchecked. checkStates is shared by the adapter, CheckAllHandler and the click
 * listeners, and single and batch withdrawals go out through the same netCallback.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.base.AppManager;
import com.wellebex.winner.network.RequestSender;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.TradeServiceLocator;
import com.wellebex.winner.tools.UiUtils;
import com.wellebex.winner.trade.model.MenuEntry;
import com.wellebex.winner.trade.views.EntrustConfirmView;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.ListRow;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabConfig;
import com.wellebex.winner.views.tab.TabPage;

import java.util.HashMap;
import java.util.List;

public class TradeWithdrawPage extends TabPage {
	protected TitleListView tradeList;
	protected com.wellebex.winner.trade.views.listview.TitleListAdapter adapter;
	public WithdrawDataSource dataSource;
	protected List<MenuItem> columns;
	List<ListRow> rows;
	private LinearLayout checkAllLayout;
	CheckBox checkAllBox;
	private LinearLayout withdrawAllLayout;
	/**
	 * Keyed by row object, with the strings "true" or "false" as values; refresh clears it and
	 * handleQueryResult adds "false" for every new row, so a row with no entry gives null.
	 */
	HashMap<ListRow, String> checkStates = new HashMap<ListRow, String>();

	private View.OnClickListener clickListener = new CheckAllClickListener(this);

	private Handler handler = new CheckAllHandler(this);
	protected TitleListView withdrawList;

	/**
	 * One handler serves query replies, single withdrawals and batch withdrawals; BatchResultTask
	 * tells them apart by function id.
	 */
	public ResponseHandler netCallback = new WithdrawCallback(this);
	private int accountType;

	public TradeWithdrawPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeWithdrawPage(Context context, TabConfig tabConfig) {
		super(context, tabConfig);
	}

	protected com.wellebex.winner.trade.views.listview.OnRowActionListener itemListener = new ListActionListener(
			this);

	/**
	 * Joins every checked row in list order as exchange type, stock account and entrust number
	 * separated by commas, ending each entry with a semicolon; two checked rows give
	 * "a,b,c;d,e,f;", and no checked row gives an empty string.
	 */
	String buildCheckedParams(HashMap<ListRow, String> stateMap) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < rows.size(); i++) {
			String checkStr = stateMap.get(rows.get(i));
			// Comparing with the literal first lets rows that have no map entry count as
			// unchecked.
			if ("true".equals(checkStr)) {
				ListRow rowTm = rows.get(i);
				builder.append(rowTm.getExchangeType()).append(",").append(rowTm.getStockAccount()).append(
						",").append(rowTm.getEntrustNo()).append(";");
			}
		}
		return builder.toString();
	}

	/**
	 * True only when no row is marked "false", so an empty row list counts as all checked; every
	 * row needs an entry in checkStates.
	 */
	final boolean isAllChecked() {
		for (int i = 0; i < rows.size(); i++) {
			if (checkStates.get(rows.get(i)).equals("false")) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void refresh() {
		// Clearing first drops the marks of the old rows, which the parsed reply replaces with new
		// row objects.
		checkStates.clear();
		if (dataSource != null) {
			FieldParser request = dataSource.buildRequest();
			if (request != null) {
				RequestSender.sendRequest(request, netCallback, true);
			}

			tradeList.setAdapter((com.wellebex.winner.trade.views.listview.TitleListAdapter) null);
			withdrawList.setAdapter((com.wellebex.winner.trade.views.listview.TitleListAdapter) null);
			adapter = new com.wellebex.winner.trade.views.listview.TitleListAdapter(
					getContext());
			// The adapter gets the live checkStates map and the page's handler, so check changes
			// can reach CheckAllHandler; the key is the same one used in initService.
			adapter.setCheckStates("1-21-4-5", checkStates, handler);
			tradeList.setAdapter(adapter);
			withdrawList.setAdapter(adapter);
		}
	}

	protected void withdraw(int index) {
		if (dataSource != null) {
			dataSource.sendWithdraw(getContext(), index, netCallback);
		}
	}

	/**
	 * Builds the confirm view for one row, titled with the first row value; on OK,
	 * WithdrawConfirmListener withdraws that row by its index.
	 */
	protected void showConfirmDialog(int index, String title,
			String businessName, String stockCode, String stockName,
			String price, String number, String entrustName,
			String entrustStatus) {
		EntrustConfirmView confrimView = new EntrustConfirmView(getContext());
		// The row values come in the data source's order: code, name, two spare values, price,
		// amount and account (StockWithdrawHelper.getRowValues).
		confrimView.setCode(businessName);
		confrimView.setName(stockCode);
		confrimView.setProp(stockName);
		confrimView.setBs(price);
		confrimView.setPrice(number);
		confrimView.setAmount(entrustName);
		confrimView.setAccount(entrustStatus);
		new AlertDialog.Builder(getContext()).setTitle(title).setView(
				confrimView).setPositiveButton("确定",
				new WithdrawConfirmListener(this, index)).setNegativeButton("取消",
						null).show();
	}

	protected void handleQueryResult(ResponseEvent packet) {
		if (dataSource != null) {
			// Replies with any of the listed function ids skip row parsing and only go through the
			// status check below; all other replies are treated as list data.
			if (packet.getFunctionId() != 304
					&& packet.getFunctionId() != 7765
					&& packet.getFunctionId() != 719
					&& packet.getFunctionId() != 9995
					&& packet.getFunctionId() != 719
					&& packet.getFunctionId() != 10314) {
				rows = dataSource.parseResponse(packet);
				if (rows != null) {
					int maxRows = getMaxRows();
					// A limit of -1 means no limit; with a limit of 3 and 5 rows, index 3 is
					// removed twice, leaving 3 rows.
					while (maxRows > 0 && rows.size() > maxRows) {
						rows.remove(maxRows);
					}
					for (ListRow entity : rows) {
						entity.setMenuItems(columns);
						// Each new row starts unchecked, which isAllChecked depends on.
						checkStates.put(entity, "false");
					}
					adapter.setItems(rows);
					adapter.notifyDataSetChanged();
				}

				// The column config is applied even when parsing returned no rows.
				adapter.setConfig(dataSource.getColumns());
				if (tradeList.getVisibility() == View.VISIBLE) {
					tradeList.setAdapter(adapter);
				}
				if (withdrawList.getVisibility() == View.VISIBLE) {
					withdrawList.setAdapter(adapter);
				}
			}
			MenuEntry status = null;
			status = dataSource.getResponseStatus(packet);
			// A status with key "0" shows an alert whose OK button reruns the query, any other key
			// only shows its name as a toast, and a null status shows nothing.
			if (status != null) {
				if (status.getKey().equals("0")) {
					// 这里弹出刷新确定框。
					UiUtils.showAlert(getContext(), status.getName(),
							new RetryQueryListener(this));
				} else {
					UiUtils.showToast(status.getName());
				}
			}
		}

	}

	protected void initService() {
		dataSource = TradeServiceLocator.getService("1-21-4-5");
	}

	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_title_listview, this);
	}

	/*
	 * 子类覆盖此方法，获取最大的行数 -1 表示不限制
	 */
	protected int getMaxRows() {
		return -1;
	}

	@Override
	public void initViews() {
		inflateLayout();
		tradeList = ((TitleListView) findViewById(R.id.trade_titlelist));
		withdrawList = ((TitleListView) findViewById(R.id.withdraw_trade_titlelist));
		checkAllLayout = ((LinearLayout) findViewById(R.id.withdraw_check_all));
		checkAllBox = ((CheckBox) findViewById(R.id.all_stock_check_box));
		checkAllBox.setOnClickListener(clickListener);
		withdrawAllLayout = ((LinearLayout) findViewById(R.id.withdraw_all));
		withdrawAllLayout.setOnClickListener(this.clickListener);
		accountType = AppManager.getInstance().getTradeCenter().getCurrentSession().getAccountType()
				.getAccountType();
		tradeList.setActionListener(itemListener);
		withdrawList.setActionListener(itemListener);
		// initService runs last, so dataSource stays null until then and any earlier refresh or
		// withdraw call does nothing.
		initService();
	}
}
