/*
 * Shows a stock's winners list as an expandable list with one group per trading date and at most
 * one detail child per group. The date list and the first group's data come from the object held
 * by AppCore when the screen is created. Other dates load on demand when their group is clicked,
 * through loadHeroInfo and HeroInfoCallback into parseData. Parsed results go into the
 * synchronized dataMap, keyed by group index, and expansion is posted to the handler so the
 * adapter sees the new child count. bindChildView fills one detail view from the first entry of a
 * group's data.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.google.gson.Gson;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.WinnersListData;
import com.wellebex.winner.cache.CacheManager;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.OkHttpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WinnersListActivity extends AbstractStockActivity implements
		HttpCallback {

	/**
	 * Assigned in showTitlePopup; the posted runnables expand groups through it.
	 */
	ExpandableListView listView = null;
	private BaseExpandableListAdapter adapter = null;
	/**
	 * Maps a group index to its loaded data; a key being present means the group has a child. The
	 * map is synchronized because network callbacks write to it while the adapter reads it.
	 */
	Map<Integer, WinnersListData> dataMap = Collections.synchronizedMap(new HashMap<Integer, WinnersListData>());
	/**
	 * Holds one trading date per group, in list_date order, so index i here is group i and key i
	 * in dataMap.
	 */
	List<String> dates = new ArrayList<String>();

	/**
	 * Requests the data for one date group using the cached cloud token. Without a token it only
	 * asks for a new one and sends nothing, so the user has to click the group again later.
	 */
	void loadHeroInfo(int groupPosition) {
		CacheManager cacheManager = AppCore.getInstance().getPushManager().getCacheManager();
		String token = cacheManager.getString("cloud_server_token", null);

		Map<String, String> params = new HashMap<String, String>();
		if (!TextUtils.isEmpty(token)) {
			params.put("access_token", token);
			params.put("secu_code", StringUtils.getSecuCode(currentStock));
			params.put("trading_date", dates.get(groupPosition));

			String host = AppCore.getInstance().getConfigManager()
					.get("cloud_server_url");
			// Falls back to a fixed host when the configured URL is blank.
			host = StringUtils.isBlank(host) ? "https://open.quotecloud.example"
					: host;
			String url = host + "/info/v3/stock_hero_info";
			
	        // The callback carries groupPosition so the reply is stored under the same group that
	        // was clicked.
	        OkHttpUtil.getWithParams(url, params, new HeroInfoCallback(this, groupPosition));
		}else{
			cacheManager.requestCloudToken();
		}
	}

	/**
	 * Blanks every field so a recycled view shows nothing from another group, including rows the
	 * new data does not fill.
	 */
	private void clearChildView(ChildViewHolder viewHolder) {
		viewHolder.netBalanceView.setText("");
		viewHolder.netRateView.setText("");
		viewHolder.nameView.setText("");
		viewHolder.typeView.setText("");
		for (int index = 0; index < viewHolder.buyRows.length; index++) {
			viewHolder.buyRows[index].rateView.setText("");
			viewHolder.buyRows[index].balanceView.setText("");
			viewHolder.buyRows[index].actionView.setText("");
			viewHolder.buyRows[index].departmentView.setText("");
		}
		for (int index = 0; index < viewHolder.saleRows.length; index++) {
			viewHolder.saleRows[index].rateView.setText("");
			viewHolder.saleRows[index].balanceView.setText("");
			viewHolder.saleRows[index].actionView.setText("");
			viewHolder.saleRows[index].departmentView.setText("");
		}
	}

	/**
	 * Called by the adapter for each child view. It expects dataMap to hold groupPosition, which
	 * getChildrenCount ensures for any child the list shows.
	 */
	void bindChildView(ChildViewHolder viewHolder, int groupPosition) {
		clearChildView(viewHolder);
		// With no entries the child is left blank.
		if (dataMap.get(groupPosition).data == null
				|| dataMap.get(groupPosition).data.size() == 0) {
			return;
		}
		TextView netBalanceView = viewHolder.netBalanceView;
		TextView netRateView = viewHolder.netRateView;
		TextView nameView = viewHolder.nameView;
		TextView typeView = viewHolder.typeView;
		int colour;
		int net_balance;
		String str;
		// Only the first entry of the group's data is shown.
		WinnersListData.ContentData data = dataMap.get(groupPosition).data
				.get(0);
		// Scales to units of 10000 and rounds to the nearest unit, e.g. 123456 gives 12 and
		// -123456 gives -12.
		// Zero takes the sell branch below.
		net_balance = (int) Math.round(data.net_balance / 10000.0);
		if (data.net_balance > 0) {
			netBalanceView.setTextColor(0xfff24957);
			netRateView.setTextColor(0xfff24957);
			nameView.setText("净买入");
		} else {
			netBalanceView.setTextColor(0xff07a75a);
			netRateView.setTextColor(0xff07a75a);
			// The sell side shows magnitudes: a leading minus is cut from the rate and written
			// back into data, so a later rebind finds it already stripped.
			if (data.net_rate.startsWith("-")) {
				data.net_rate = data.net_rate.substring(1);
			}
			nameView.setText("净卖出");
			// Turns the rounded value positive, e.g. -12 is shown as 12.
			net_balance = -net_balance;
		}

		netRateView.setText(data.net_rate);
		str = net_balance + "";
		netBalanceView.setText(str);
		typeView.setText(data.abnormal_type);
		// Each entry fills the row with the same index, so buys can hold at most five entries for
		// the five rows; rows past the end of the list stay blank from clearChildView.
		for (int index = 0; index < data.buys.size(); index++) {
			str = data.buys.get(index).buy_rate;

			str = "(" + str + ")";

			viewHolder.buyRows[index].rateView.setText(str);
		}

		for (int index = 0; index < data.buys.size(); index++) {
			double value = data.buys.get(index).buy_balance;

			// Divides by 10000 and rounds half up to two decimals, e.g. 123456 gives 1234.56 + 0.5
			// = 1235.06, truncated to 1235 and then shown as 12.35.
			value = (long) (value / 100 + 0.5) / 100.0;
			str = value + "";

			viewHolder.buyRows[index].balanceView.setText(str);
			colour = 0xfff24957;
			viewHolder.buyRows[index].balanceView.setTextColor(colour);
		}

		for (int index = 0; index < data.buys.size(); index++) {
			// The action column of a buy row shows that entry's sell amount, in green.
			double value = data.buys.get(index).sale_balance;

			value = (long) (value / 100 + 0.5) / 100.0;
			str = value + "";

			viewHolder.buyRows[index].actionView.setText(str);
			colour = 0xff07a75a;
			viewHolder.buyRows[index].actionView.setTextColor(colour);
		}

		for (int index = 0; index < data.buys.size(); index++) {
			str = data.buys.get(index).sales_department_name;

			viewHolder.buyRows[index].departmentView.setText(str);
		}

		// Sell rows mirror the buy rows: the rate goes in brackets, the sell amount is shown in
		// green, and the buy amount goes in the action column in red.
		for (int index = 0; index < data.sales.size(); index++) {
			str = data.sales.get(index).sale_rate;

			str = "(" + str + ")";

			viewHolder.saleRows[index].rateView.setText(str);
		}

		for (int index = 0; index < data.sales.size(); index++) {
			double value = data.sales.get(index).sale_balance;

			value = (long) (value / 100 + 0.5) / 100.0;
			str = value + "";

			viewHolder.saleRows[index].balanceView.setText(str);
			colour = 0xff07a75a;
			viewHolder.saleRows[index].balanceView.setTextColor(colour);
		}

		for (int index = 0; index < data.sales.size(); index++) {
			double value = data.sales.get(index).buy_balance;

			value = (long) (value / 100 + 0.5) / 100.0;
			str = value + "";

			viewHolder.saleRows[index].actionView.setText(str);
			colour = 0xfff24957;
			viewHolder.saleRows[index].actionView.setTextColor(colour);
		}

		for (int index = 0; index < data.sales.size(); index++) {
			str = data.sales.get(index).sales_department_name;

			viewHolder.saleRows[index].departmentView.setText(str);
		}
	}

	/**
	 * Builds the list and its adapter. Group 0 is expanded at once because initActivityIds has
	 * already stored its data, so it has a child to show.
	 */
	private void showTitlePopup() {
		listView = (ExpandableListView) findViewById(R.id.EXListView);
		adapter = new WinnersListAdapter(this);
		listView.setAdapter(adapter);
		listView.expandGroup(0);

		listView.setOnGroupClickListener(new GroupClickListener(this));
	}

	/**
	 * Reads the data handed over through AppCore's holder and stores it as group 0. It then splits
	 * the first entry's list_date on commas into the group dates, e.g. "a,b,c" makes three groups.
	 */
	public void initActivityIds() {
		WinnersListData data = (WinnersListData) AppCore.getInstance()
				.getHolder().getData();
		String str = data.data.get(0).list_date;

		dataMap.put(0, data);

		String[] strDates = str.split(",");
		for (String strDate : strDates) {
			dates.add(strDate);
		}
	}

	@Override
	protected void showStock(StockInfo stockInfo) {

	}

	/**
	 * The HTTP status code is used as the group key here, and ExpandAfterLoadRunnable expands the
	 * same index.
	 */
	@Override
	public void onResponse(HttpResponse response) {
		if (response.getBody() != null) {
			String strcontent = new String(response.getBody());
			String body = strcontent;
			// strip a leading byte order mark
			if (body != null && body.startsWith("\ufeff")) {
				body = body.substring(1);
			}
			// Parse failures and a nonzero error_no store nothing, leaving the group unloaded so
			// that a later click retries.
			try {
				WinnersListData data = new Gson().fromJson(body,
						WinnersListData.class);
				if (data.error_no == 0) {
					dataMap.put(response.getStatusCode(), data);
					handler.post(new ExpandAfterLoadRunnable(this, response));
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onError(Exception error) {

	}
	
	/**
	 * Called from HeroInfoCallback on the network callback thread. It stores the result and then
	 * posts the expansion, so the list itself is changed only on the handler's thread.
	 */
	public void parseData(String body, int groupPosition){
		try {
			WinnersListData data = new Gson().fromJson(body,
					WinnersListData.class);
			if (data.error_no == 0) {
				dataMap.put(groupPosition, data);
				handler.post(new ExpandGroupRunnable(this, groupPosition));
			}
		} catch (Exception e) {}
	}

	@Override
	protected void refreshStock(StockInfo arg0) {

	}

	@Override
	protected boolean canSwitchStock() {
		return false;
	}

	/**
	 * Created while the activity is being constructed, so it posts to the thread that built the
	 * activity.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the handed-over data so the holder no longer refers to it after this screen
		// closes.
		AppCore.getInstance().getHolder().setData(null);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.winners_list_layout);

		// Must run before showTitlePopup, because the adapter reads dates and group 0 is expanded
		// on the strength of its stored data.
		initActivityIds();
		showTitlePopup();
	}

	@Override
	public void refreshTitle() {
		super.refreshTitle();

		// Unit 0 sets the size in raw pixels.
		titleText.setTextSize(0, StringUtils.getDimension(R.dimen.font_large));
		titleChild.setTextSize(0, StringUtils.getDimension(R.dimen.font_large));
		titleDownLayout.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.GONE);
	}

}
