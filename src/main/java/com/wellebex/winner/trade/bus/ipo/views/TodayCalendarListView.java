/*
 * Shows today's subscribable IPOs and keeps a parallel list of IpoRecord objects for them.
 * requestData asks for up to 200 records. handleResponse appends one row and one IpoRecord per
 * record, which keeps items and records index-aligned, then posts an adapter refresh. When an
 * activity has been set, a stop or start loader runs on its UI thread, depending on whether the
 * reply had any records. TodayCalendarSearchListView reuses these fields and this parsing but
 * replaces the setup and the request.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.app.Activity;
import android.content.Context;

import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.HttpPacket;
import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;
import com.wellebex.winner.trade.views.listview.ItemText;
import com.wellebex.winner.trade.views.listview.TitleConfig;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListItem;

import java.util.ArrayList;
import java.util.List;

public class TodayCalendarListView extends CalendarListView {

    /**
     * When set, this must be an IPOCalendarActivity, because the error path casts it to one. When
     * it is unset, the loader runnables are skipped.
     */
    protected Activity activity;
    protected TitleListAdapter adapter;
    protected JSONArray dataArray;
    /**
     * Entry i describes row i of items.
     */
    protected List<IpoRecord> records = new ArrayList<IpoRecord>();
    protected ArrayList<TitleListItem> items;

    /** Today's IPO rows, null until the first reply. */
    public ArrayList<TitleListItem> getItems() {
        return items;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public TodayCalendarListView(Context context) {
        super(context);
    }

    @Override
    protected void setupList() {
        adapter = new TitleListAdapter(getContext());
        adapter.setItemListener(new TodayCalendarItemClickListener(this));
        adapter.setConfig(new TitleConfig("申购代码", null, "发行价", null, "申购日期", null, null, null));
        titleList.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        HttpPacket packet = new HttpPacket("purchase_today");
        packet.setCount("200");
        HttpManager.getInstance().send(packet, callback);
    }

    @Override
    protected void handleResponse(HttpPacket packet) {
        // The list is created once and reused, so rows from a later reply are added after the
        // earlier ones.
        if (items == null) {
            items = new ArrayList<TitleListItem>();
        }
        JSONObject response = packet.getJson();
        try {
            JSONObject asset = response.getJSONArray("data").getJSONObject(0);
            dataArray = asset.getJSONArray(asset.names().getString(0));
            // An empty reply runs the stop loader, and any other reply runs the start loader.
            // Either way the loop below still runs, and it adds nothing when the reply is empty.
            if (dataArray == null || dataArray.length() == 0) {
                if (activity != null) {
                    activity.runOnUiThread(new TodayCalendarStopLoader(this));
                }
            } else {
                if (activity != null) {
                    activity.runOnUiThread(new TodayCalendarStartLoader(this));
                }
            }
            for (int i = 0; i < dataArray.length(); i++) {
                IpoRecord ipoRecord = new IpoRecord();
                JSONObject data = dataArray.getJSONObject(i);
                CalendarItem item = new CalendarItem();
                ItemText col1 = new ItemText(data.getString("prod_name"));
                ipoRecord.setName(data.getString("prod_name"));
                item.setColumn1(col1);
                ItemText col2 = new ItemText(data.getString("prod_code"));
                ipoRecord.setCode(data.getString("prod_code"));
                item.setColumn2(col2);

                String col3Content = data.getString("issue_price");
                // The record keeps the price formatted to 2 places by StringUtils.formatNumber,
                // while the row shows it through priceFormat. Unlike the other lists, the price
                // and PE parses here have no local catch, so a non-numeric value ends the whole
                // reply in the catch below.
                ipoRecord.setIssuePrice(StringUtils.formatNumber(col3Content, 2));
                col3Content = priceFormat.format(Double.valueOf(col3Content));
                ItemText col3 = new ItemText(col3Content);
                item.setColumn3(col3);

                String col4Content = data.getString("diluted_pe_ratio");
                col4Content = priceFormat.format(Double.valueOf(col4Content));
                ItemText col4 = new ItemText(col4Content);
                item.setColumn4(null);

                String col5Content = data.getString("allot_max");
                // The record stores allot_max as received, before any formatting.
                ipoRecord.setAllotMax(col5Content);
                col5Content = StringUtils.formatNumber(col5Content, 0);
                ItemText col5 = new ItemText(col5Content);
                ItemText col6 = new ItemText(StringUtils.convertDateFormat(data.getString("prospectus_date"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                ipoRecord.setMarket(StringUtils.convertMarket(data.getString("secu_market")));
                // Only columns 1, 2, 3 and 5 get cells, and column 5 shows the prospectus date as
                // yyyy-MM-dd.
                item.setColumn5(col6);

                String col7Content = StringUtils.formatNumber(data.getString("worth_value"), 2);
                ItemText col7 = new ItemText(col7Content);
                item.setColumn6(null);

                String volContent = data.getString("issue_vol");
                volContent = StringUtils.formatNumber(volContent, 2);
                ItemText volText = new ItemText(volContent);
                item.setColumn7(null);

                ItemText col8 = new ItemText(StringUtils.convertDateFormat(data.getString("prospectus_date"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                ipoRecord.setMarket(StringUtils.convertMarket(data.getString("secu_market")));
                item.setColumn8(null);

                items.add(item);
                records.add(ipoRecord);

            }
            adapter.setItems(items);
            handler.post(new TodayCalendarRefresher(this));
        } catch (Exception e) {
            // Any failure, JSON or numeric, skips the adapter update and turns purchasing off on
            // the activity. Rows and records added before the failure stay in the lists.
            e.printStackTrace();
            ((IPOCalendarActivity) activity).setPurchaseEnabled(false);
        }
    }

    public List<IpoRecord> getRecords() {
        return records;
    }

}
