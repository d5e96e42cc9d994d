/*
 * Drives a region view's quote replies and its trade-day check. A 2306 time reply schedules the
 * view's refresh from the server time. It then sends a 306 trade-day query for that date and
 * market, whose reply goes to tradeDayHandler. A 306 reply stores the trade-day flag and, on a
 * trading day inside trading hours, registers the view for auto push. Every other function id is
 * passed to view.handleReply. The loading view is hidden on both finish and success.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.body.KeyValuePacket;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class RegionMessageHandler extends ResultHandler {
    final  RegionView view;

    RegionMessageHandler(RegionView regionview) {
        view = regionview;
    }

    @Override
    public void onFinish() {
        view.loadingView.hide();
    }

    @Override
    public void onSuccess(Message message) {
        view.loadingView.hide();
        if (message.obj != null && (message.obj instanceof Packet)) {
            Packet packet = (Packet) message.obj;
            switch (packet.getFunctionId()) {
                case 306:
                    KeyValuePacket reader = new KeyValuePacket(packet.getBody());
                    String market = reader.getValue("market_type");
                    String istrade = reader.getValue("istrade_day");
                    // The flag is stored only when the reply's market matches the view's. If
                    // market_type is missing, equals throws on the null value.
                    if (market.equals(String.valueOf(view.marketInfo.getMarketType())))
                        view.tradeDayFlag = istrade;
                    // The flag check runs even when the market did not match, so it can use a flag
                    // kept from an earlier reply.
                    if (view.tradeDayFlag != null && view.tradeDayFlag.equals("true") &&
                            StringUtils.isTradeTime(view.calendar.getTime(), view.marketInfo)) {
                        if (view.pushListener != null) {
                            NetworkSender.addAutoPush(view.pushListener);
                        }
                    }
                    // Clearing with a null token removes every pending callback and message queued
                    // on tradeDayHandler.
                    view.tradeDayHandler.removeCallbacksAndMessages(null);
                    return;

                case 2306:
                    QuoteRequest request = new QuoteRequest(packet.getBody());
                    // The server time is in seconds. For example, 1700000000 becomes 1700000000000
                    // ms. The long literal keeps the product from overflowing int.
                    long milliseconds = request.getTime() * 1000L;
                    Date date = new Date(milliseconds);
                    view.scheduleRefresh(date);
                    KeyValuePacket reader1 = new KeyValuePacket(104, 306);
                    SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMdd");
                    // The date is formatted as yyyyMMdd in GMT+8, so the queried day follows that
                    // zone and not the device's.
                    TimeZone timezone = TimeZone.getTimeZone("GMT+8");
                    simpledateformat.setTimeZone(timezone);
                    reader1.putValue("q_day", simpledateformat.format(date));
                    reader1.putValue("market_type", String.valueOf(view.marketInfo.getMarketType()));
                    TradeRequests.sendRequest(reader1, view.tradeDayHandler);
                    return;
            }
            view.handleReply(packet);
        }
    }
}
