/*
 * Shows the not-yet-issued IPO list. requestData asks for up to 200 records, and handleResponse
 * turns each record into a row while also building codes, an index-aligned list of market-suffixed
 * security codes. The rows and the raw dataArray stay in fields for two readers. The row click
 * listener reads dataArray by row index. The snapshot callback pairs codes with items by index to
 * fill in prices. Adapter refreshes are posted through the shared handler.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.HttpPacket;
import com.wellebex.winner.trade.views.listview.ItemText;
import com.wellebex.winner.trade.views.listview.TitleConfig;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListItem;

import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public class CompleteCalendarListView extends CalendarListView {

	/**
	 * Index i holds the suffixed code for row i of items, and CompleteSnapshotCallback relies on
	 * that pairing.
	 */
	ArrayList<String> codes = new ArrayList<String>();
	ArrayList<TitleListItem> items;
	JSONArray dataArray;
	TitleListAdapter adapter;

	public CompleteCalendarListView(Context context) {
		super(context);
	}
	
	HttpCallback snapshotCallback = new CompleteSnapshotCallback(this);

	@Override
	protected void setupList() {
		adapter = new TitleListAdapter(getContext());
		adapter.setConfig(new TitleConfig("申购代码", null, "发行价", null, "发行日期", null, null,
				null));
		adapter.setItemListener(new CompleteItemClickListener(this));
		titleList.setAdapter(adapter);
	}

	@Override
	protected void requestData() {
		HttpPacket packet = new HttpPacket("not_issued");
		packet.setCount("200");
		HttpManager.getInstance().send(packet, callback);
	}

	@Override
	protected void handleResponse(HttpPacket packet) {
		items = new ArrayList<TitleListItem>();
		JSONObject response = packet.getJson();
		try {
			JSONObject asset = response.getJSONArray("data").getJSONObject(0);
			// The records sit under the first key of the first data object, whatever that key is
			// called.
			dataArray = asset.getJSONArray(asset.names().getString(0));
			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject data = dataArray.getJSONObject(i);
				CalendarItem item = new CalendarItem();
				ItemText col1 = new ItemText(data.getString("prod_name"));
				item.setColumn1(col1);
				ItemText col2 = new ItemText(data.getString("prod_code"));
				String tempCode = data.getString("prod_code");
				String code = "";
				// Codes starting with 6 or 7 get .XSHG and all others get .XSHE. For example,
				// 600123 becomes 600123.XSHG and 000123 becomes 000123.XSHE.
				if (tempCode.startsWith("6") || tempCode.startsWith("7")) {
					code = tempCode + ".XSHG";
				} else {
					code = tempCode + ".XSHE";
				}
				codes.add(code);
				item.setColumn2(col2);
				String col3Content = data.getString("issue_price");
				// An empty price is shown as 0.00. A non-numeric price fails the parse below and
				// is shown unchanged.
				if (data.getString("issue_price").equals("")) {
					col3Content = "0.00";
				}
				try {
					col3Content = priceFormat.format(Double
							.valueOf(col3Content));
				} catch (Exception e) {
				}
				ItemText col3 = new ItemText(col3Content);
				item.setColumn3(col3);
				String col4Content = data.getString("diluted_pe_ratio");
				try {
					col4Content = priceFormat.format(Double
							.valueOf(col4Content));
				} catch (Exception e) {
				}
				ItemText col4 = new ItemText(null);
				item.setColumn4(null);
				ItemText col5 = new ItemText("--");
				if (data.getString("prospectus_date").equals("")) {
					col5 = new ItemText("--");
				} else {
					col5 = new ItemText(StringUtils.convertDateFormat(
							data.getString("prospectus_date"), "yyyy-MM-dd HH:mm:ss",
							"yyyy-MM-dd"));
				}
				item.setColumn5(null);
				String col6Content = data.getString("lot_rate_online");
				try {
					double percent = Double.valueOf(col6Content);
					col6Content = priceFormat.format(percent * 100) + "%";
				} catch (Exception e) {
				}
				ItemText col6 = new ItemText(null);
				item.setColumn6(null);
				item.setColumn7(null);

				// Column 8 shows the prospectus date, or -- when the date is empty.
				// CompleteSnapshotCallback may later overwrite it with a change percentage and put
				// a price in column 7.
				item.setColumn8(col5);
				items.add(item);
			}

			adapter.setItems(items);
			handler.post(new CompleteRefreshRunnable(this));

		} catch (JSONException e) {
			// A missing key or a bad structure stops the loop before setItems, so the adapter
			// keeps its previous rows.
			e.printStackTrace();
		}
	}
}
