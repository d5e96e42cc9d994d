/*
 * A JavaScript bridge that pages reach as storeAction. OTCdeal parses a JSON order and stores
 * fund_code and prod_status on the activity. It then routes to a trade screen chosen by
 * prod_status, passing both values and a trade type of 1.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.TradeNavigator;

class StoreActionBridge{
    final WebViewGeneralActivity activity;
    StoreActionBridge(WebViewGeneralActivity activity){
        this.activity = activity;
    }

    @JavascriptInterface
    public void OTCdeal(String str){
                Log.d("20160930", "str----" + str);
        try {
            // Any JSONException while parsing or reading is printed, and no screen is opened.
            activity.orderJson = new JSONObject(str);
            activity.fundCode = activity.orderJson.getString("fund_code");
            activity.prodStatus = activity.orderJson.getString("prod_status");

            if(activity.fundCode == null && activity.prodStatus == null){

            }
            String menuId = null;
            Intent intent = new Intent();
            // prod_status 0, 1 and 2 each pick their own menu id; any other value leaves menuId
            // null when routing.
            if ("0".equals(activity.prodStatus)) {
                menuId = "1-21-21-1-3";
            } else if ("1".equals(activity.prodStatus)) {
                menuId = "1-21-21-1-4";
            } else if ("2".equals(activity.prodStatus)) {
                menuId = "1-21-21-4-1";
            }
            intent.putExtra("finance_code", activity.fundCode);
            intent.putExtra("prod_status", activity.prodStatus);
            intent.putExtra("tradeType", 1);
            TradeNavigator.routeActivity(activity, menuId, intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
