/*
 * Builds query requests from a menu configuration and pages through the results 20 rows at a time,
 * asking for one extra row to learn whether more exist. Replies become ListRow rows with coloured
 * cells for a TitleListView. The expected order is bindListView, then setCallback, which triggers
 * the first request, then buildRequest plus appendRequestParams, then handleResponse or
 * parseResponse. PullRefreshListener shares lock, pageStack, currentResponse, positionStr and
 * hasMore with this class. buildItems and fillCell pass cell references through fields while each
 * row is built.
 */
package com.wellebex.winner.trade.query;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.protocol.data.table.model.core.DataSet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.views.listview.ColumnConfig;
import com.wellebex.winner.trade.views.listview.ItemText;
import com.wellebex.winner.trade.views.listview.ListRow;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class TradeQueryController implements TradeQueryDataSource{
	
	/**
	 * Earlier pages' replies, newest on top: pull-down pops one to show it again, and pull-up
	 * pushes the current one before asking for the next. Created by bindListView.
	 */
	protected Stack<FundListResponse> pageStack;
	/**
	 * Rows shown per page; requests ask for one more row so handleResponse can tell whether
	 * another page exists.
	 */
	protected short pageSize = 20;
	/**
	 * Reply now on screen; fillCell also reads its withdraw_flag, and PullRefreshListener reads
	 * its position_str.
	 */
	protected FundListResponse currentResponse;
	TitleListView titleListView;
	QueryCallback callback;
	/**
	 * Set by handleResponse when the reply held more rows than pageSize.
	 */
	protected boolean hasMore;
	/**
	 * position_str of the last row shown, sent with the next request; an empty string is sent
	 * while it is null.
	 */
	protected String positionStr;
	private String queryType;

	// 表头配置，传送到ListAdapter中的
	private ColumnConfig columns;
	
	// 是否倒序的标记
	private boolean reverse;
	
	// 是否高级功能
	private boolean advanced;
	
	/**
	 * Cells of the row being built, replaced by fillCell when it meets stock_code, bs_name or
	 * entrust_bs, entrust_amount or ykb. buildItems colours them after each row. A field is only
	 * replaced when a row has the matching key.
	 */
	private ItemText priceCell;
	private ItemText amountCell;
	private ItemText profitCell;
	private ItemText profitRateCell;
	private ItemText bsCell;
	
	private String positionParams;
	private String queryTitle;
	/**
	 * Zero-length array used only as a monitor; PullRefreshListener synchronizes on it while
	 * changing the page state.
	 */
	byte[] lock = new byte[0];
	PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullRefreshListener(this);

	public TradeQueryController() {

	}

	public TradeQueryController(String queryType) {
		this.queryType = queryType;
	}

	/**
	 * Copies the menu item's flags, position parameters and title into fields. It then takes the
	 * function id from the text before the first dash: "7431-2" gives 7431. A null id or a
	 * non-numeric first part gives 0, and buildRequest then builds no request.
	 */
	private int parseHeader(MenuConfigItem configItem) {
		int id = 0;
		reverse = configItem.isReverse();
		advanced = configItem.isAdvanced();
		String key = configItem.getFunctionId();
		// 持仓参数
		positionParams = configItem.getPositionParams();
		queryTitle = configItem.getQueryTitle();

		if (key != null) {
			String[] split = key.split("-");

			try {
				id = Integer.valueOf(split[0]);
			} catch (Exception ex) {
				id = 0;
			}
		}
		return id;
	}

	/**
	 * Turns a reply into rows and, as a side effect, sets columns. It returns null when error_no
	 * reports an error or no column indexes exist, and an empty list when the reply has no rows.
	 * idNo selects per-function handling; the public overload passes 0.
	 */
	private List<ListRow> buildItems(FundListResponse response, int idNo) {
		List<ListRow> result;
		String resultNo = response.getString("error_no");
		if(!TextUtils.isEmpty(resultNo) 
				&& !resultNo.equals("0") && !resultNo.equals("错误代码")){
			return null;
		}
		int[] dataArray = response.getColumnIndexes();

		if (dataArray.length == 0) {
			return null;
		}

		String[] columnString;
		DataSet dataSet = response.getDataSet();

		int len = dataArray.length;
		columnString = new String[dataArray.length];

		// Function 7431 shows at most 6 columns and all others at most 8; slots past the cap stay
		// null. With 10 column indexes and idNo 0, titles fill slots 0 to 7.
		for (int i = 0; i < len; i++) {

			if (idNo == 7431) {
				if (i < 6) {
					columnString[i] = response.getColumnTitle(dataArray[i]);
				}
			} else {
				if (i < 8) {
					columnString[i] = response.getColumnTitle(dataArray[i]);
				}
			}
		}

		// 特殊处理
		if ("1-21-17-13".equals(queryType)) {
			columnString = new String[]{"名称", "代码", "日期", "", "分红", ""}; 
		}

		columns = new ColumnConfig(columnString);
		
		result = new ArrayList<ListRow>();
		
		ListRow row;
		// Rewinds the cursor so next() visits every row from the first; the pull-down path runs
		// this again on a reply that was already read.
		response.beforeFirst();
		// Returns an empty list rather than null, so handleResponse still installs an adapter.
		if (response.getRowCount() <= 0) {
			StringUtils.showToast("没有委托数据!");
			return result;
		}
		
		while (response.next()) {
			
			row = new ListRow();
			if ("1-21-17-13".equals(queryType)) {
				// Cells are read by key from the data set, so their order follows this array, not
				// the reply's column order.
				String[] cellKeys = new String[]{"fund_name", "fund_code", "date", "placeholder", "shares", "placeholder"};
				row.setDate(response.getString("entrust_date"));
				for (String key : cellKeys) {
					fillCell(key, dataSet.getString(key), row, idNo);
				}
			} else {
				// Same cap as the titles, so the cells line up with the headings.
				for (int i = 0; i < len; i++) {
					
					if (idNo == 7431) {
						if (i >= 6) {
							break;
						}
					} else {
						if (i >= 8) {
							break;
						}
					}
					if(9123 == idNo){
						row.setDate(response.getString("exercise_date"));
					}
					// Reverse lists date each row by entrust_date, falling back to date_back when
					// that is empty.
					if (reverse) {
						if(StringUtils.isNullOrEmpty(response.getString("entrust_date"))){
							row.setDate(response.getString("date_back"));
						}else
							row.setDate(response.getString("entrust_date"));
					}
					fillCell(dataSet.getColumnName(dataArray[i]), response.getCellValue(dataArray[i]).trim(), row, idNo);
				}
			}

			// 盈亏颜色
			if (idNo == 403 || idNo == 7766) {
				String profit;
				if (profitCell != null) {
					profit = profitCell.getText();
				} else {
					profit = response.getDataSet().getString("tbfdyk");
				}
				if (!StringUtils.isEmpty(profit)) {
					if (profit.charAt(0) == '-') {
						if (priceCell != null) {
							priceCell.setColor(AppCore.getInstance().getContext().getResources().getColor(R.color.stock_down_color));
						}
						if (profitRateCell != null) {
							profitRateCell.setColor(AppCore.getInstance().getContext().getResources().getColor(R.color.stock_down_color));
						}
					} else if ("0".equals(profit)) {
						if (priceCell != null) {
							priceCell.setColor(AppCore.getInstance().getContext().getResources().getColor(R.color._454545));
						}
						if (profitRateCell != null) {
							profitRateCell.setColor(AppCore.getInstance().getContext().getResources().getColor(R.color._454545));
						}
					} else {
						if (priceCell != null) {
							priceCell.setColor(AppCore.getInstance().getContext().getResources().getColor(R.color.stock_up_color));
						}
						if (profitRateCell != null) {
							profitRateCell.setColor(AppCore.getInstance().getContext().getResources().getColor(R.color.stock_up_color));
						}
					}
				}
			}

			// Runs after the profit colouring, so a non-empty buy/sell text overrides the price
			// cell's colour: text containing 卖 gives down, text containing 买 gives up, and
			// anything else gives neutral.
			String bsName;
			if (bsCell != null) {
				bsName = bsCell.getText();
			} else {
				bsName = response.getDataSet().getString("bs_name");
				if (StringUtils.isNullOrEmpty(bsName)){
                    bsName = response.getDataSet().getString("entrust_bs");
                }
			}
			if (!TextUtils.isEmpty(bsName)) {
				if (bsName.contains("卖") || bsName.contains("卖出")) {
					if (priceCell != null) {
						priceCell.setColor(AppCore.getInstance().getContext().getResources().getColor(R.color.stock_down_color));
					}
				} else if (bsName.contains("买") || bsName.contains("买入")) {
					if (priceCell != null) {
						priceCell.setColor(AppCore.getInstance().getContext().getResources().getColor(R.color.stock_up_color));
					}
				}else {
					if (priceCell != null) {
						priceCell.setColor(AppCore.getInstance().getContext().getResources().getColor(R.color._454545));
					}
				}
			}

			String flag = response.getString("business_flag");
			row.setBusinessFlag(flag);

			if (idNo == 401) {
				String exchange_type = response.getString("exchange_type");
				row.setExchangeType(exchange_type);
				row.setStockAccount(response.getString("stock_account"));
				row.setEntrustNo(response.getString("entrust_no"));
			}

			result.add(row);
		}
		return result;
	}

	/**
	 * Adds one cell for the named column to the row. income_balance and tbfdyk values are coloured
	 * by their sign. stock_code, buy/sell, entrust_amount and ykb cells are also kept in fields
	 * and return early, which skips the icon step at the end. All other keys get a plain cell.
	 */
	private void fillCell(String key, String value, ListRow row, int idNo) {
		// -1 means no colour; the chosen R.color id is resolved to a colour value only when one
		// was picked.
		int color = -1;
		if (!key.equals("income_balance") && !"tbfdyk".equals(key)) {
			if (key.equals("stock_code")) {
				priceCell = new ItemText(value);
				row.addCell(priceCell);
				return;
			} else if (key.equals("bs_name") || key.equals("entrust_bs")) {
				if("xsdzq".equals(AppCore.getInstance().getAppType())){
					if (key.equals("bs_name") || key.equals("entrust_bs")) {
						bsCell = new ItemText(value);
						row.addCell(bsCell);
					}
					return;
				}else{
					bsCell = new ItemText(value);
					row.addCell(bsCell);
					return;
				}
			} else if (key.equals("entrust_amount")) {
				amountCell = new ItemText(value);
				row.addCell(amountCell);
				return;
			} else if (key.equals("tbfdyk")) {
				profitCell = new ItemText(value);
				row.addCell(profitCell);
				return;
			} else if ("ykb".equals(key)) {
				profitRateCell = new ItemText(value);
				row.addCell(profitRateCell);
				return;
			}
		} else {
			// An empty value stays uncoloured.
			if (!TextUtils.isEmpty(value)) {
				if (value.charAt(0) == '-') {
					color = R.color.stock_down_color;
				} else if ("0".equals(value)) {
					color = R.color._454545;
				} else {
					color = R.color.stock_up_color;
				}
			}
		}

		if (color == -1) {
			row.addCell(new ItemText(value));
		} else {
			color = AppCore.getInstance().getContext().getResources().getColor(color);
			row.addCell(new ItemText(value, color));
		}
        // Runs for every cell that reached this point, so the row's icon and label are set again
        // per cell. Menu 1-21-21-5-1 gives every row a redeem action. Otherwise 10452 always gets
        // a withdraw action, and 10453 gets one when the current reply row's withdraw_flag is "1".
        if("1-21-21-5-1".equals(queryType)){
            Drawable drawable = AppCore.getInstance().getContext().getResources().getDrawable(R.drawable.redeem);
            row.setRedeemIcon(drawable);
            row.setRedeemLabel("赎回");
        }else if (idNo == 10452 || idNo==10453 && "1".equals(currentResponse.getString("withdraw_flag"))) {
			Drawable drawable = AppCore.getInstance().getContext().getResources().getDrawable(R.drawable.otc_withdraw);
			row.setWithdrawIcon(drawable);
			row.setWithdrawLabel("撤单");
		}
	}

	@Override
	public FieldParser buildRequest() {
		int idNo;
		int systemNo;
		FundListResponse response;
		if (TextUtils.isEmpty(queryType)) {
			response = new FundListResponse(103, 401);
		} else {
			MenuConfigItem menuConfigItem = AppCore.getInstance().getCacheStore().getMenuItems().get(queryType);
			idNo = parseHeader(menuConfigItem);

			if(idNo == 0){
				return null;
			}

			if(AppCore.getInstance().getStockDataManager().getCurrentSession() == null){
				return null;
			}
			switch (AppCore.getInstance().getStockDataManager().getCurrentSession().getAccountType().getAccountType()) {
			case 1:
				systemNo = idNo == 10454 ? 5003 : 103;
				break;
			case 3:
				systemNo = 112;
				break;
			case 4:
				systemNo = 18;
				break;
			default:
				systemNo = 103;
				break;
			}
			response = new FundListResponse(systemNo, idNo);
		}

		return response;
	}

	/**
	 * Passes idNo 0, so the 8-column cap applies and function-specific dates, colours and fields
	 * are skipped.
	 */
	public List<ListRow> buildItems(FundListResponse response) {
		return buildItems(response, 0);
	}

	public void appendRequestParams(FieldParser request) {
		// With pageSize 20 this asks for 21 rows, starting after positionStr.
		request.setField("request_num", String.valueOf(pageSize + 1));
		if (null != positionStr) {
			request.setField("position_str", positionStr);
		} else {
			request.setField("position_str", "");
		}
	}

	/**
	 * Parses the reply, drops the probe row, filters, rebuilds the list adapter and ends the
	 * refresh animation. A null result from buildItems disables pull refresh instead.
	 */
	public void handleResponse(Packet packet) {
		byte[] datas = packet.getBody();
		// 切割多返回的一条数据
		currentResponse = new FundListResponse(datas);
		// 21 rows back: the 21st is deleted and hasMore becomes true. 20 or fewer: hasMore becomes
		// false.
		if (currentResponse.getRowCount() > pageSize) {
			currentResponse.deleteRow(currentResponse.getRowCount() - 1);
			hasMore = true;
		} else {
			hasMore = false;
		}

		int functionID = packet.getFunctionId();
		// For 7413, rows whose aip_allow is missing, empty or "0" are deleted. The loop runs from
		// the last row down so each deletion leaves the unvisited indexes unchanged. It runs after
		// hasMore is set, so a page can hold fewer than 20 rows while hasMore is true.
		if (functionID == 7413) {
			int rowPos = currentResponse.getRowCount();
			for (int i = rowPos - 1; i >= 0; i--) {
				currentResponse.setIndex(i);
				String aipaAllow = currentResponse.getString("aip_allow");
				if (aipaAllow == null
						|| "".equals(aipaAllow)
						|| "0".equals(aipaAllow)) {
					currentResponse.deleteRow(i);
				}
			}
		}

		TitleListAdapter titleListAdapter = new TitleListAdapter(AppCore
				.getInstance().getContext());
		List<ListRow> items = buildItems(currentResponse);
		if (null == items) {
			// 数据为空
			titleListView.disableRefresh();
		} else {

			titleListAdapter.setItems(items);
			titleListAdapter.setConfig(getColumns());
			titleListView.setAdapter(titleListAdapter);
			titleListAdapter.notifyDataSetChanged();
			titleListView.getListView().onRefreshComplete();
			if (items.size() != 0) {
				int page = pageStack.size() + 1;
			}
		}
	}

	/**
	 * Stores the callback and immediately requests the first page; PullRefreshListener uses it
	 * again for each later page.
	 */
	public void setCallback(QueryCallback callback) {
		this.callback = callback;

		callback.request();
	}

	/**
	 * Creates a fresh pageStack, which clears any paging history, so it must run before any pull
	 * refresh. The row action listener is attached only when non-null.
	 */
	public void bindListView(TitleListView titleListView,
			OnRowActionListener listener) {
		this.titleListView = titleListView;

		pageStack = new Stack<FundListResponse>();


		if (titleListView != null) {
			titleListView.setRefreshListener(refreshListener);		
			if(listener!=null)
				titleListView.setActionListener(listener);

		}
	}

	@Override
	public List<ListRow> parseResponse(Packet packet) {
		// The rows' cells read the reply being built (a transfer's withdraw_flag) as currentResponse.
		currentResponse = new FundListResponse(packet.getBody());
		return buildItems(currentResponse, packet.getFunctionId());
	}

	public boolean isReverse() {
		return reverse;
	}

	public ColumnConfig getColumns() {
		return columns;
	}

	public boolean isAdvanced() {
		return advanced;
	}

	/**
	 * 获取持仓参数Map
	 */
	public Map<String, String> parseParams(){
		if(positionParams==null || "".equals(positionParams)){
			return null;
		}
		Map<String, String> params = new HashMap<String, String>();
		String[] paramSet = positionParams.split(";");
		for(int i=0; i<paramSet.length; i++){
			int splitIndex = paramSet[i].indexOf('=');
			int index = paramSet[i].length();
			// An index above 0 skips entries with no '=' or with an empty key; a later duplicate
			// key replaces an earlier one.
			if(splitIndex>0){
				params.put(paramSet[i].substring(0, splitIndex), paramSet[i].substring(splitIndex+1, index));			
			}
		}
		return params;
	}

	/**
	 * 获取持仓标题
	 */
	public String getQueryTitle() {
		return queryTitle;
	}

	public FundListResponse getCurrentResponse() {
		return currentResponse;
	}
	
	/**
	 * 提示数据有误或超时
	 */
	public void showError(){
		// Also ends the refresh animation, which would otherwise keep spinning after a failed
		// request.
		StringUtils.showToast("数据有误或超时");
		titleListView.getListView().onRefreshComplete();
	}

}
