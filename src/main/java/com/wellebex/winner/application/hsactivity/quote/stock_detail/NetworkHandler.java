/*
 * Dispatches network reply packets for the stock detail screen by function id, parses each body
 * into a quote type, and updates the fields and views of the activity it holds. Several replies
 * chain further requests. A time-series reply (2066) sends a QuoteRequest. A QuoteRequest reply
 * (2306) either schedules a refresh and sends trade-day queries, or schedules hiding the head cash
 * layout. A market snapshot (1039) requests a price snapshot and, from the second snapshot on,
 * ticks. Most updates run directly in onSuccess, while the chart updates and the option detail
 * update are posted as Runnables.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.message.packet.quote.DealSeries;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.sdk.comm.message.packet.quote.IndexSnapshot;
import com.wellebex.sdk.comm.packet.data.quote.OptionSnapshot;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.packet.data.quote.TimeSeries;
import com.wellebex.sdk.comm.message.packet.quote.TrendSeries;
import com.wellebex.sdk.comm.packet.data.quote.level.OrderBook;
import com.wellebex.sdk.comm.packet.data.quote.realtime.MarketSnapshot;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class NetworkHandler extends ResultHandler {
    /**
     * This is the screen whose fields this handler reads and writes; every posted task reaches it
     * through handler.activity.
     */
    StockDetailActivity activity;

    NetworkHandler(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message msg) {
        // A null obj, or any obj that is not a Packet, is ignored.
        if(msg.obj ==null || !(msg.obj instanceof Packet))
            return;
        Packet packet = (Packet)msg.obj;
        switch(packet.getFunctionId()){
            // Time-series reply: it stores the series and, when the series has at least one item,
            // takes the trading start and end times from item 0 as HHmmss text.
            case 2066:
                activity.timeSeries = new TimeSeries(packet.getBody());
                if (activity.timeSeries.getCount() > 0) {
                    long snapTime = activity.timeSeries.getItem(0).getEndTime();
                    activity.endTime = String.valueOf(snapTime);
                    activity.startTime = String.valueOf(activity.timeSeries.getItem(0).getStartTime());
                    //补足为HHmmss六位
                    if (activity.endTime.length() == 5) {
                        activity.endTime = "0" + activity.endTime;
                    }
                    if (activity.startTime.length() == 5) {
                        activity.startTime = "0" + activity.startTime;
                    }
                    // Converts endTime to seconds since midnight; for example, 150000 gives
                    // 15*3600 + 0 + 0 = 54000. The padding above is needed so that 93000 becomes
                    // 093000; otherwise substring(0, 2) would read 93.
                    activity.endSeconds = Long.parseLong(activity.endTime.substring(0, 2)) * 3600 + Long.parseLong(activity.endTime.substring(2, 4)) * 60 + Long.parseLong(activity.endTime.substring(4, 6));
                    //去拉取服务器当前时间
                    QuoteRequest quoteRequest = new QuoteRequest();
                    // The QuoteRequest for the current stock is sent with activity.handler as the
                    // reply target.
                    quoteRequest.setCodeInfo(activity.currentStock.getCodeInfo());
                    Packet newPacket = PacketFactory.create();
                    newPacket.addData(quoteRequest);
                    NetworkSender.send(newPacket, activity.handler);
                }
                break;
            case 2068:
                // Trend reply: an empty series goes to handleEmptyTrend; otherwise the head view
                // receives the series through a TrendUpdateTask posted on this handler.
                activity.trendSeries = new TrendSeries(packet.getBody());
                if (activity.trendSeries.getCount() <= 0) {
                    activity.handleEmptyTrend();
                } else {
                    post(new TrendUpdateTask(this));
                }
                break;

            case 5009:
                // Rank-list reply: it is accepted only when its request id matches requestId,
                // which RefreshTimerTask overwrites on each run, so replies to older requests are
                // dropped.
                if (activity.requestId == packet.getRequestId()) {
                    activity.stockSnapshot = new ResultSet(packet.getBody());
                    // The list view replaces the tab content, and the adapter is notified so that
                    // it re-reads the new stockSnapshot.
                    activity.tabView.setContentView(activity.listView);
                    activity.listAdapter.notifyDataSetChanged();
                }
                break;
            case 1039:
                // Market snapshot: it is ignored unless it carries code info that matches the
                // current stock.
                MarketSnapshot marketSnapshot = new MarketSnapshot(packet.getBody());
                if (marketSnapshot.getCodeInfo() != null && marketSnapshot.matchesCode(activity.currentStock.getCodeInfo())) {
                    activity.currentStock.setHaltState(marketSnapshot.getHaltState());
                    // A nonzero halt state sets statusString even while statusText is hidden, so
                    // the halted status appears once ScrollChangeListener shows that text again.
                    if(activity.currentStock.getHaltState() != 0){
                        activity.statusString = "停牌中";
                        if(activity.statusText.getVisibility() == View.VISIBLE)
                            activity.statusText.setText(activity.statusString);
                    }
                    activity.currentStock.setStockName(marketSnapshot.getStockName());
                    activity.currentStock.setTradeUnit(marketSnapshot.getTradeUnit());
                    // For stock and fund types, the type is replaced by the snapshot's stock type;
                    // any other type keeps its type and takes the snapshot's price precision
                    // instead.
                    if(StringUtils.isStockType(activity.currentStock.getType()) || StringUtils.isFundType(activity.currentStock.getType())){
                        activity.currentStock.setType(marketSnapshot.getStockType());
                    }
                    else{
                        activity.currentStock.setPrecision(marketSnapshot.getPrecision());
                    }
                    // For futures, the previous settlement price is stored as the previous close
                    // price.
                    if(StringUtils.isFuturesType(activity.currentStock.getType()))
                        activity.currentStock.setPrevClosePrice(marketSnapshot.getPrevSettlementPrice());
                    activity.refreshTitle();
                    activity.headView.setStockData(activity.currentStock, marketSnapshot);
                    activity.detailView.updateData(marketSnapshot);
                    if(StringUtils.isStockType(activity.currentStock.getType())){
                        activity.extraInfoView.updateData(marketSnapshot);
                    }
                    // When bondPledgeRepoFlag is "1" and the stock supports it, the extended
                    // snapshot is requested instead of the plain one.
                    if ("1".equals(activity.bondPledgeRepoFlag) && StringUtils.supportsExtendedSnapshot(activity.currentStock)) {
                        TradeRequests.requestExtendedSnapshot(activity.currentStock.getCodeInfo(), activity.handler);
                    }
                    else
                        TradeRequests.requestSnapshot(activity.currentStock.getCodeInfo(), activity.handler);
                    // The first market snapshot only sets snapshotLoaded and skips the tick
                    // request; every later snapshot requests ticks.
                    if(activity.snapshotLoaded) {
                        TradeRequests.requestTicks(activity.currentStock.getCodeInfo(), activity.handler);
                    }else {
                        activity.snapshotLoaded = true;
                    }

                }
                break;

            case 2306:
                // Server-time reply: needsRefresh chooses between the refresh branch and the
                // head-hiding branch, and both branches clear the flag, so the refresh path runs
                // once each time the flag is set.
                QuoteRequest serverTime = new QuoteRequest(packet.getBody());
                if(activity.needsRefresh){
                    // The server time is multiplied by 1000 here because Date takes milliseconds.
                    long timestamp = serverTime.getServerTime() * 1000L;
                    Date date2 = new Date(timestamp);
                    activity.scheduleRefresh(date2);
                    // The yyyyMMdd query date is formatted in GMT+8, so the day follows that zone
                    // regardless of the device's zone.
                    FieldParser fp = new FieldParser(0x68, 0x0132);
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    fp.setValue("q_day", format.format(date2));
                    fp.setValue("market_type", String.valueOf(activity.currentStock.getType()));
                    TradeRequests.sendRequest(fp, activity.handler);
                    // For codes that need an expiry query, a second request sends the base date
                    // and the last three characters of the code as addDayNumber; for example, code
                    // 204007 gives "007". The code must be at least three characters long.
                    if ("1".equals(activity.bondPledgeRepoFlag) && StringUtils.needsExpiryQuery(activity.currentStock)) {
                        String stockCode2 = activity.currentStock.getCode();
                        FieldParser fp_option = new FieldParser(0x68, 0x0133);
                        fp_option.setValue("marketType", String.valueOf(activity.currentStock.getType()));
                        fp_option.setValue("baseDate", format.format(date2));
                        fp_option.setValue("addDayNumber", stockCode2.substring(stockCode2.length() - 3, stockCode2.length()));
                        TradeRequests.sendRequest(fp_option, activity.handler);
                    }
                    activity.needsRefresh = false;
                }else {
                    // The head-hiding work below runs only for instruments that have a trading
                    // period.
                    activity.needsRefresh = false;
                    if (StringUtils.hasTradingPeriod(activity.currentStock.getCodeInfo())) {
                        long serverT = serverTime.getServerTime();
                        long endT = 0;
                        // With no server time (zero or less), the delay falls back to the session
                        // length, which relies on startTime and endTime from a prior time-series
                        // reply. For example, 093000 to 150000 gives 54000 - 34200 = 19800
                        // seconds.
                        if(serverT <= 0){
                            endT = Long.parseLong(activity.endTime.substring(0, 2)) * 3600 + Long.parseLong(activity.endTime.substring(2, 4)) * 60 + Long.parseLong(activity.endTime.substring(4, 6)) -
                                    (Long.parseLong(activity.startTime.substring(0, 2)) * 3600 + Long.parseLong(activity.startTime.substring(2, 4)) * 60 + Long.parseLong(activity.startTime.substring(4, 6)));
                        }
                        Date date2 = new Date(serverT * 1000);
                        // This formatter uses GMT+8 whatever the device zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        String timeStr = format.format(date2);
                        // timeStr2 is the HHmmss part of the GMT+8 server time, and serverSec is
                        // that time in seconds since midnight.
                        String timeStr2 = timeStr.substring(8, timeStr.length());
                        long serverSec = Long.parseLong(timeStr2.substring(0, 2)) * 3600 + Long.parseLong(timeStr2.substring(2, 4)) * 60 + Long.parseLong(timeStr2.substring(4, 6));
                        // Both values are HHmmss read as numbers, so numeric order matches time
                        // order: at 151500 against an end of 150000, the cash layout is hidden at
                        // once.
                        if(!StringUtils.isEmpty(activity.endTime) && Long.parseLong(timeStr2) > Long.parseLong(activity.endTime)){
                            activity.headView.cashLayout.setVisibility(View.GONE);
                        }
                        else{
                            // Otherwise, the head view receives the time series and HideHeadTask
                            // waits out the remaining seconds. For example, a server time of
                            // 14:30:00 and an end of 15:00:00 give 54000 - 52200 = 1800 seconds,
                            // which is posted 1800000 ms later.
                            post(new TimeSeriesUpdateTask(this));
                            //到结束时间后隐藏
                            if(serverT > 0){
                                endT = activity.endSeconds - serverSec;
                            }
                            activity.handler.postDelayed(new HideHeadTask(this), endT * 1000);
                        }
                    }
                }
                break;
            case 306:
                // Trading-day reply: tradeDayFlag takes istrade_day only when market_type matches
                // the current stock's type, and it is set to an empty string otherwise. The status
                // is refreshed in both cases.
                FieldParser parser_1 = new FieldParser(packet.getBody());
                String str_1 = parser_1.getValue("istrade_day");
                String str_2 = parser_1.getValue("market_type");
                if (str_2.equals(String.valueOf(activity.currentStock.getType()))) {
                    activity.tradeDayFlag = str_1;
                }
                else
                    activity.tradeDayFlag = "";
                activity.updateTradeDayStatus();
                break;
            case 307:
                // Option detail fields go to detailView with no code check, as do the realtime,
                // deal and extended series below.
                FieldParser option_parser = new FieldParser(packet.getBody());
                activity.detailView.onDetailUpdate(option_parser);
                break;
            case 769:
                RealtimeSeries rs = new RealtimeSeries(packet.getBody());
                activity.detailView.onPushUpdate(rs);
                break;
            case 779:
                DealSeries ds = new DealSeries(packet.getBody());
                activity.detailView.updateData(ds);
                break;
            case 1794:
                ExtendedSeries extendedSeries = new ExtendedSeries(packet.getBody());
                activity.detailView.onPushUpdate(extendedSeries);
                break;
            case 554:
                OrderBook ob = new OrderBook(packet.getBody());
                // Order book data is applied only when it matches the current stock's code.
                if(ob.matchesCode(activity.currentStock.getCodeInfo()))
                    activity.detailView.updateData(ob);
                break;
            case 513:
                QuoteSnapshot snapshot = new QuoteSnapshot(packet.getBody());
                // Price snapshot for the current stock: the status, previous close and new price
                // are stored and cachedData is cleared before the head and detail views update.
                if (snapshot.getCodeInfo() != null && snapshot.isSameCode(activity.currentStock.getCodeInfo())) {
                    activity.currentStock.setStatus(snapshot.getStatus());
                    activity.currentStock.setCachedData(null);
                    activity.currentStock.setPrevClosePrice(snapshot.getPrevClosePrice());
                    activity.currentStock.setNewPrice(snapshot.getNewPrice());
                    activity.headView.updateQuote(activity.currentStock, snapshot);
                    activity.detailView.onPriceUpdate(snapshot);
                }
                break;
            case 4623:
                // Option snapshot: it updates the same stock fields as case 513, but the detail
                // view update runs through runOnUiThread with a SnapshotUpdateTask while the head
                // updates here.
                OptionSnapshot option = new OptionSnapshot(packet.getBody());
                if (option.getCodeInfo() != null && option.matchesCode(activity.currentStock.getCodeInfo())) {
                    activity.currentStock.setStatus(option.getStatus());
                    activity.currentStock.setPrevClosePrice(option.getPrevClosePrice());
                    activity.currentStock.setCachedData(null);
                    activity.headView.setStockData(activity.currentStock, option);
                    activity.runOnUiThread(new SnapshotUpdateTask(this, option));
                }
                break;
            case 527:
                IndexSnapshot indexSnapshot = new IndexSnapshot(packet.getBody());
                // Index snapshot: only stock types take the snapshot's stock type; otherwise it
                // stores status and previous close and clears cachedData, but sets no new price.
                if (indexSnapshot.getCodeInfo() != null && indexSnapshot.matchesCode(activity.currentStock.getCodeInfo())) {
                    activity.currentStock.setStatus(indexSnapshot.getStatus());
                    if(StringUtils.isStockType(activity.currentStock.getType())){
                        activity.currentStock.setType(indexSnapshot.getStockType());
                    }
                    activity.currentStock.setPrevClosePrice(indexSnapshot.getPrevClosePrice());
                    activity.currentStock.setCachedData(null);
                    activity.headView.setStockData(activity.currentStock, indexSnapshot);
                    activity.detailView.updateData(indexSnapshot);
                }
                break;
            default:
                break;
        }
    }
}
