/*
 * Home block that shows a new-issue calendar entry together with a count of new issues. load sends
 * a purchase_today HTTP request. IpoResponseListener parses the reply with parseIpoList and, when
 * it holds at least one record, stores the count and posts IpoCountUpdater to show it. attachTo
 * tags the calendar view with a jump id bundle and registers this component as its click listener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.HttpPacket;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;

import java.util.ArrayList;
import java.util.List;

public class IpoCalendarComponent extends HomeFunctionButtons
{

    /**
     * Record count from the last non-empty reply; IpoCountUpdater reads it on the UI thread.
     */
    int newStockCount;
    private HttpCallback responseListener = new IpoResponseListener(this);
    Activity activity;

    public IpoCalendarComponent(Activity activity1, Handler handler)
    {
        super(activity1, handler);
        activity = activity1;
    }

    /**
     * Sends the request with param "200"; the result arrives later in responseListener.
     */
    private void saveDefaultTradeType()
    {
        HttpPacket httppacket = new HttpPacket("purchase_today");
        httppacket.setParam("200");
        HttpManager.getInstance().send(httppacket, responseListener);
    }

    /**
     * Expects data[0] to be an object whose first named member is the record array. Returns null
     * for a missing or empty array, and a partial list when a field fails partway through.
     */
    protected List<IpoRecord> parseIpoList(HttpPacket httppacket)
    {
        JSONObject body = httppacket.getJson();
        List<IpoRecord> list = null;
        try
        {
            JSONObject data = body.getArray("data").getObject(0);
            JSONArray jsonarray = data.getArray(data.getNames().getString(0));
            if(jsonarray == null || jsonarray.length() == 0)
                return null;
            list = new ArrayList<IpoRecord>();
            for(int i = 0; i < jsonarray.length(); i++)
            {
                IpoRecord record = new IpoRecord();
                JSONObject item = jsonarray.getObject(i);
                record.setName(item.getString("prod_name"));
                record.setCode(item.getString("prod_code"));
                // The issue price is formatted to two decimals.
                record.setIssuePrice(StringUtils.formatDecimal(item.getString("issue_price"), 2));
                record.setAllotMax(item.getString("allot_max"));
                record.setMarket(StringUtils.toMarketName(item.getString("secu_market")));
                list.add(record);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            // whatever was parsed so far is returned, also after an error
            return list;
        }
    }

    @Override
    public void attachTo(ViewGroup viewgroup)
    {
        View view = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.home_newstock_calendar_layout, viewgroup);
        Bundle bundle = new Bundle();
        bundle.putString("jumpId", "1-64");
        // The jump id is carried in the view's tag for the click handler.
        view.findViewById(R.id.ipo_calendar).setTag(bundle);
        // Looking the id up inside the calendar view returns that same view, because findViewById
        // checks the view's own id first.
        view.findViewById(R.id.ipo_calendar).findViewById(R.id.ipo_calendar).setOnClickListener(this);
    }

    @Override
    public void load()
    {
        saveDefaultTradeType();
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onPause()
    {
    }

}
