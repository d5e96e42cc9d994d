/*
 * Handles network replies for the A/H comparison view on the thread this Handler is bound to. An
 * error reply shows its message as a toast and stops. A 5005 quote reply for the current request,
 * or with request id 0, rebuilds two parallel lists, one per side of each pair, then closes the
 * progress dialog and refreshes the list. A 219 reply stores the exchange rate in a static field
 * of the view and posts a NoteTextUpdater to the UI thread so the note shows the same rate.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.body.info.ExchangeRatePacket;
import com.wellebex.sdk.comm.packet.body.quote.AhQuotePacket;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;

class AHActivityViewHandler extends Handler {
    final  AHActivityView activity;

    AHActivityViewHandler(AHActivityView ahActivityView) {
        activity = ahActivityView;
    }

    public void handleMessage(Message message) {
        if (message.obj != null && (message.obj instanceof Packet)) {
            Packet packet = (Packet) message.obj;
            // Packets with a nonzero error number show their message; for a quote reply the
            // progress dialog is closed.
            if (packet.getErrorNum() != 0) {
                if (packet.getFunctionId() == 5005) {
                    ((HsMainActivity) activity.context).dismissProgressDialog();
                }
                StringUtils.showToast(packet.getErrorInfo());
                return;
            }
            switch (packet.getFunctionId()) {
            default:
                break;

            case 5005: 
                // Request id 0 is accepted as well as the view's own id. Replies to any other
                // request fall through to break and are dropped without touching the lists.
                if (activity.requestId == packet.getRequestId() || packet.getRequestId() == 0) {
                    AhQuotePacket reader = new AhQuotePacket(packet.getBody());
                    reader.moveToStart();
                    // Each list is created if absent or emptied in place, so a reply replaces the
                    // previous rows instead of appending to them.
                    if (activity.stockList == null) {
                        activity.stockList = new ArrayList();
                    } else if (activity.stockList.size() > 0) {
                        activity.stockList.clear();
                    }
                    if (activity.pairStockList == null) {
                        activity.pairStockList = new ArrayList();
                    } else if (activity.pairStockList.size() > 0) {
                        activity.pairStockList.clear();
                    }
                    // Each row adds exactly one entry to both lists, so stockList.get(i) and
                    // pairStockList.get(i) always describe the same pair.
                    while (reader.hasMoreRows()) {
                        reader.moveToNextRow();
                        StockInfo stock = new StockInfo();
                        stock.setStockItem(reader.getCodeInfo());
                        stock.setPrice((float) reader.getPrice());
                        stock.setStockName(reader.getStockName());
                        StockInfo stock1 = new StockInfo();
                        stock1.setStockItem(reader.getPairCodeInfo());
                        stock1.setPrice((float) reader.getPairPrice());
                        stock1.setStockName(reader.getPairStockName());
                        activity.stockList.add(stock);
                        activity.pairStockList.add(stock1);
                    }

                    ((HsMainActivity) activity.context).dismissProgressDialog();
                    activity.refreshList();
                    return;
                }
                break;

            case 219: 
                ExchangeRatePacket priceInfo = new ExchangeRatePacket(packet.getBody());
                // parseDouble throws NumberFormatException on non-numeric rate text, and that ends
                // handling before the note update is posted.
                AHActivityView.exchangeRate = Double.parseDouble(priceInfo.getRate());
                ((HsMainActivity) activity.context).runOnUiThread(new NoteTextUpdater(this, priceInfo));
                break;
            }
        }
    }
}
