/*
 * Shows IPOs that are issued but not yet listed. requestData asks for up to 200 records.
 * handleResponse builds a fresh row list and a filtered copy of the records, swaps both in, and
 * posts an adapter refresh. Each row has name and code in the first pair, issue price in column 3,
 * a blank column 6 and the prospectus date in column 7, so CalendarListAdapter hides the third
 * column pair. No row gets data set, so no group titles appear.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.HttpPacket;
import com.wellebex.winner.trade.views.listview.ItemText;
import com.wellebex.winner.trade.views.listview.TitleConfig;

import java.util.ArrayList;

public class FutureCalendarListView extends CalendarListView {

	CalendarListAdapter adapter;
	/**
	 * Replaced as a whole on each reply rather than appended to, and null until the first reply
	 * arrives.
	 */
	JSONArray dataArray;

	public FutureCalendarListView(Context context) {
		super(context);
	}

	@Override
	protected void setupList() {
		adapter = new CalendarListAdapter(getContext());
		adapter.setConfig(new TitleConfig("申购代码", null, "发行价", null, "发行日期", null, null,
				null));
		adapter.setItemClickListener(new FutureCalendarItemClickListener(this));
		titleList.setAdapter(adapter);
		
	}

	@Override
	protected void requestData() {
		HttpPacket packet = new HttpPacket("issued_not_listed");
		packet.setCount("200");
		HttpManager.getInstance().send(packet, callback);
	}

	@Override
	protected void handleResponse(HttpPacket packet) {
		ArrayList<CalendarItem> items = new ArrayList<CalendarItem>();
		JSONObject response = packet.getJson();
		try {
			JSONObject asset = response.getJSONArray("data").getJSONObject(0);
			// The records sit under the first key of the first data object.
			JSONArray rawArray = asset.getJSONArray(asset.names().getString(0));
			JSONArray shownArray = new JSONArray();
			for (int i = 0; i < rawArray.length(); i++) {
				JSONObject data = rawArray.getJSONObject(i);
				CalendarItem item = new CalendarItem();
				String prospectusDate = data.getString("prospectus_date");
				// Records without a prospectus date are skipped, and dataArray keeps only the shown
				// records so that row positions match its indexes.
				if(TextUtils.isEmpty(prospectusDate))
					continue;
				ItemText col1 = new ItemText(data.getString("prod_name"));
				item.setColumn1(col1);
				ItemText col2 = new ItemText(data.getString("prod_code"));
				item.setColumn2(col2);
				
				String col3Content = data.getString("issue_price");
				// A price that is not a number fails here and is shown as received.
				try {
					col3Content = priceFormat.format(Double.valueOf(col3Content));
				} catch (Exception e) {
				}
				ItemText col3 = new ItemText(col3Content);
				item.setColumn3(col3);
				
				String col4Content = data.getString("diluted_pe_ratio");
				try {
					col4Content = priceFormat.format(Double.valueOf( col4Content));
				} catch (Exception e) {
				}
				ItemText col4 = new ItemText(col4Content);
				item.setColumn4(null);
				
				ItemText col5 = new ItemText(data.getString("allot_max"));
				item.setColumn5(null);
				String col6Content = data.getString("worth_value");
				try {
					col6Content = StringUtils.formatNumber(col6Content, 2);
				} catch (Exception e) {
				}
				// Column 6 gets a cell with null text, which the adapter treats as empty.
				ItemText col6 = new ItemText(null);
				item.setColumn6(col6);
				
				ItemText col7 = new ItemText(StringUtils.convertDateFormat(
						prospectusDate, "yyyy-MM-dd HH:mm:ss",
						"yyyy-MM-dd"));

				item.setColumn7(col7);
				item.setColumn8(null);

				shownArray.put(data);
				items.add(item);
			}

			dataArray = shownArray;
			adapter.setItems3(items);
			handler.post(new FutureCalendarRefresher(this));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		
	}
}
