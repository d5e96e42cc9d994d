/*
 * Static helpers for my-stock screens: a short popup notice, a preference flag marking my stocks
 * as changed, and two refresh requests sent through TradeRequests. Neither refresh sends anything
 * while preferences report offline mode. Both choose the request's identity the same way: the
 * current account's client id when ConfigStore's 'mystockdefendtype' is '1', otherwise the stored
 * user id. The caller's handler is passed along with each request.
 */
package com.wellebex.winner.navigation;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

public class StockQuoteHelper {
    /**
     * Refreshes quotes first when the 'mystock_up_down_type' config is '1'. Returns the popup so
     * the caller can pass it back and have it reused.
     */
    public static PopupWindow showToast(Activity activity, android.os.Handler handler, Runnable runnable, PopupWindow ppw) {

        AppCore core = AppCore.getInstance();

        if ("1".equals(core.getConfigManager().getConfig("mystock_up_down_type"))) {
            refreshStockQuotes(handler);
        }

        return showToastWindow(activity, handler, runnable, ppw);
    }

    /** My stocks changed: the my-stocks and home pages reload them when next shown. */
    public static void notifyMyStockChanged() {
        AppCore.getInstance().getPreferences().setString("mystock_change_jug", "true");
    }

    /**
     * With all arguments null, at most the quote refresh runs, with a null handler. No popup
     * appears, because showToastWindow returns null for a null activity.
     */
    public static void showEmptyToast() {

        showToast(null, null, null, null);
    }

    public static void refreshStockQuotes(android.os.Handler handler) {
        AppCore core = AppCore.getInstance();

        if (!core.getPreferences().isOffline()) {
            ConfigStore cs = ConfigStore.getInstance(core.getContext());

            if ("1".equals(cs.getString("mystockdefendtype"))) {
                String defendCode = null;

                // Without a current account, or with an empty client id, nothing is sent in this
                // mode.
                if (core.getStockDataManager().getCurrentAccount() != null) {
                    defendCode = core.getStockDataManager().getCurrentAccount().getClientId();
                }

                if (!TextUtils.isEmpty(defendCode)) {
                    String stocks[] = core.getPreferences().getMyStocks();
                    List<StockItem> l = new ArrayList<StockItem>();

                    if (stocks != null) {
                        for (String stock : stocks) {
                            // Saved entries that parseStockItem turns into null are dropped, and a
                            // null saved list sends an empty list.
                            StockItem item = StringUtils.parseStockItem(stock);

                            if (item != null) {
                                l.add(item);
                            }
                        }
                    }

                    TradeRequests.sendListNameRequest(l, defendCode, handler);
                }
            } else {
                String stocks[] = core.getPreferences().getMyStocks();
                List<StockItem> l = new ArrayList<StockItem>();

                if (stocks != null) {
                    for (String stock : stocks) {
                        StockItem item = StringUtils.parseStockItem(stock);

                        if (item != null) {
                            l.add(item);
                        }
                    }
                }

                TradeRequests.sendListNameRequest(l, core.getPreferences().getUserId(), handler);
            }
        }
    }

    private static PopupWindow showToastWindow(Activity activity, android.os.Handler handler, Runnable runnable, PopupWindow ppw) {

        if (activity == null) {
            return null;
        }

        // A popup that is already showing is dismissed and its pending runnable removed, so every
        // call restarts the 1500 ms delay instead of stacking delays. handler must be non-null
        // whenever activity is.
        if (ppw != null && ppw.isShowing()) {
            handler.removeCallbacks(runnable);
            ppw.dismiss();
        }

        handler.postDelayed(runnable, 1500);

        // A window is inflated only when none was passed in; otherwise the given one is shown
        // again as it is.
        if (ppw == null) {
            View view = View.inflate(activity, R.layout.generic_toast, null);
            ppw = new PopupWindow(view, -2, -2);
            ppw.setBackgroundDrawable(new ColorDrawable());
        }

        ppw.showAtLocation(activity.getWindow().getDecorView(), 49, 0, StringUtils.dipToPx(203.0F));

        return ppw;
    }

    /**
     * Sends a fund market request instead of a name list, with the same offline check and identity
     * choice as refreshStockQuotes.
     */
    public static void refreshDefendQuotes(android.os.Handler handler) {

        AppCore core = AppCore.getInstance();

        if (!core.getPreferences().isOffline()) {
            ConfigStore cs = ConfigStore.getInstance(core.getContext());

            if ("1".equals(cs.getString("mystockdefendtype"))) {
                String defendCode = null;

                if (core.getStockDataManager().getCurrentAccount() != null) {
                    defendCode = core.getStockDataManager().getCurrentAccount().getClientId();
                }

                if (!TextUtils.isEmpty(defendCode)) {
                    TradeRequests.sendFundMarketRequest(defendCode, handler);
                }
            } else {
                TradeRequests.sendFundMarketRequest(core.getPreferences().getUserId(), handler);
            }
        }
    }
}
