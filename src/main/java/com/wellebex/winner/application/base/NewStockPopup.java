/*
 * Shows a centred popup listing today's new stocks, at most once per quote init date. show()
 * builds the window once and sends an HTTP request. NewStockCallback parses the reply through
 * parseNewStocks, and AdapterUpdateRunnable fills the list and calls showPopup on the UI thread.
 * The stocks, stockMaps, listView and popupWindow fields are shared with those helpers and with
 * the button and dismiss listeners, which dim and restore the activity window through
 * adjustWindowAlpha.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.packet.HttpPacket;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewStockPopup {
    /**
     * Set by the first showPopup, so later calls on this instance do nothing.
     */
    private boolean shown;
    Activity activity;
    ListView listView;
    PopupWindow popupWindow;
    ArrayList<Map<String, Object>> stockMaps;
    List<IpoRecord> stocks;
    private HttpCallback callback = new NewStockCallback(this);

    /**
     * The context must be an Activity, because the cast fails otherwise.
     */
    public NewStockPopup(Context context) {
        this.activity = (Activity) context;
    }

    /**
     * Expects "data" to be an array whose first object's first key names the stock array; the
     * key's name itself is not checked. Returns null when that array is missing or empty.
     */
    List<IpoRecord> parseNewStocks(HttpPacket httpPacket) {
        JSONObject jsonData = httpPacket.getJsonData();
        List<IpoRecord> arrayList = null;
        try {
            JSONObject object = jsonData.getArray("data").getJSONObject(0);
            String category = object.names().getString(0);
            JSONArray arrayStockDatas = object.getArray(category);
            if (arrayStockDatas == null || arrayStockDatas.length() == 0) {
                return null;
            }
            arrayList = new ArrayList<>();
            for (int i = 0; i < arrayStockDatas.length(); i++) {
                IpoRecord ipo = new IpoRecord();
                JSONObject stock = arrayStockDatas.getJSONObject(i);
                ipo.setName(stock.optString("prod_name"));
                ipo.setCode(stock.optString("prod_code"));
                ipo.setIssuePrice(StringUtils.formatDecimal(stock.optString("issue_price"), 2));
                ipo.setAllotMax(stock.optString("allot_max"));
                ipo.setMarket(StringUtils.toMarketType(stock.optString("secu_market")));
                arrayList.add(ipo);
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            // records parsed before the failure are still returned
            return arrayList;
        }
    }

    /**
     * Mode 0 dims one step (1.0 to 0.5, or 0.5 to 0.4 if already dimmed) and mode 1 undoes one
     * step, e.g. showing then dismissing goes 1.0, 0.5, 1.0. Any other alpha value is left
     * unchanged.
     */
    void adjustWindowAlpha(int mode) {
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (mode == 0) {
            if (layoutParams.alpha == 1.0f) {
                layoutParams.alpha = 0.5f;
            } else if (layoutParams.alpha == 0.5d) {
                layoutParams.alpha = 0.4f;
            }
        } else if (mode == 1) {
            if (layoutParams.alpha == 0.5d) {
                layoutParams.alpha = 1.0f;
            } else if (layoutParams.alpha == 0.4f) {
                layoutParams.alpha = 0.5f;
            }
        }
        // Flag 2 is FLAG_DIM_BEHIND; setAttributes applies the changed alpha.
        window.addFlags(2);
        window.setAttributes(layoutParams);
    }

    final boolean hasStocks() {
        return this.stocks != null && this.stocks.size() > 0;
    }

    /**
     * Returns true when either date is missing or the two differ, and then copies quote_init_date
     * into new_stock_date, so a second call with the same dates returns false.
     */
    final boolean checkAndUpdateStockDate() {
        AppConfig config = AppCore.getInstance().getConfigManager();
        String newStockDate = config.getString("new_stock_date");
        String initDate = config.getString("quote_init_date");
        if (newStockDate == null || initDate == null || !newStockDate.equals(initDate)) {
            config.putString("new_stock_date", config.getString("quote_init_date"));
            return true;
        }
        return false;
    }

    private void ensurePopup() {
        if (this.popupWindow == null) {
            // The window and its listeners are built only once; later show() calls reuse them.
            View view = LayoutInflater.from(this.activity).inflate(R.layout.home_new_stock_notice_view, null);
            this.popupWindow = new PopupWindow(view);
            // A 300 dp square, converted to pixels.
            this.popupWindow.setWidth(StringUtils.dipToPx(300.0f));
            this.popupWindow.setHeight(StringUtils.dipToPx(300.0f));
            this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
            ((Button) view.findViewById(R.id.btn_close)).setOnClickListener(new CloseClickListener(this));
            ((Button) view.findViewById(R.id.btn_purchase_all)).setOnClickListener(new PurchaseClickListener(this));
            this.listView = (ListView) view.findViewById(R.id.lv_new_stocks);
        }
    }

    final void showPopup() {
        if (!this.shown) {
            adjustWindowAlpha(0);
            // Gravity 17 is Gravity.CENTER, so the popup is centred in the window that holds the
            // title view.
            this.popupWindow.showAtLocation((View) this.activity.findViewById(R.id.title), 17, 0, 0);
            this.shown = true;
        }
    }

    private void requestNewStocks() {
        HttpPacket httpPacket = new HttpPacket("purchase_today");
        httpPacket.setRequestNum("200");
        HttpManager.getInstance().send(httpPacket, this.callback);
    }

    public void show() {
        ensurePopup();
        requestNewStocks();
    }
}
