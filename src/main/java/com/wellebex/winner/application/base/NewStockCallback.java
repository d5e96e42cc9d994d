/*
 * Receives the purchase_today reply for a NewStockPopup, stores the parsed stocks and their name
 * and code maps on the popup, and passes the display step to the UI thread.
 */
package com.wellebex.winner.application.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.packet.HttpPacket;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;

class NewStockCallback implements HttpCallback {
    final NewStockPopup popup;

    NewStockCallback(NewStockPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onResponse(HttpResponse response2) {
        HttpPacket httpPacket = new HttpPacket(response2);
        this.popup.stocks = this.popup.parseNewStocks(httpPacket);
        // When parsing gives null or an empty list, nothing is posted and the popup stays hidden.
        if (this.popup.stocks != null && this.popup.stocks.size() > 0) {
            this.popup.stockMaps = new ArrayList<>();
            for (IpoRecord ipo : this.popup.stocks) {
                Map<String, Object> stockMap = new HashMap<>();
                stockMap.put("stock_name", ipo.getName());
                stockMap.put("stock_code", ipo.getCode());
                this.popup.stockMaps.add(stockMap);
            }
            // runOnUiThread makes sure the list and window are changed on the UI thread, whichever
            // thread delivered the response.
            this.popup.activity.runOnUiThread(new AdapterUpdateRunnable(this));
        }
    }

    @Override
    public void onError(Exception exc) {
        // Errors are only logged, so the popup is not shown for this request.
        exc.printStackTrace();
    }
}
