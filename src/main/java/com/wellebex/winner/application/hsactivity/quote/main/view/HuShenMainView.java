/*
 * Shows a strip of three index quotes above an expandable list of four ranked groups, and runs
 * their network requests and periodic refresh. initView inflates the layout, loads the index items
 * and calls initData, which reads one block from configuration and passes group names, sort types
 * and column types to the list. startRefresh sends the ranking requests for expanded groups and a
 * quote request for the first index, and all replies go to the shared handler. scheduleRefresh
 * keeps a Timer running only while the market flag and the trading-day check allow it, and
 * re-posts itself through the handler. refreshAdapters passes the collected results to the list,
 * and stopRefresh cancels the timer and every pending handler post.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

public class HuShenMainView extends AbstractQuoteView {

    /**
     * Index strip. Its item 0 drives the trading-day check in scheduleRefresh and the index quote
     * request in startRefresh.
     */
    ZhiShuQutoView indexView;

    protected int sequenceId = 10057;
    protected byte[] columnTypes;
    protected byte[] sortTypes;
    /**
     * Field list for the current request batch. requestQuotes assigns it twice per call, so
     * afterwards it holds the 15-entry ranking list.
     */
    protected byte[] fieldIds;

    static String marketName;
    MainQuoteExpandList expandList;
    Handler handler;
    byte[] marketTypes;
    List<String> groupNames;

    QuoteSnapshot snapshot;
    QuoteSnapshot secondSnapshot;

    /**
     * After refreshAdapters, the list holds this same map object, not a copy.
     */
    Map<String, ResultSet> resultMap = new HashMap<String, ResultSet>();

    private static int defaultCount = 6;
    private Timer refreshTimer;
    private int refreshInterval;
    /**
     * Stays -1 until initData decodes it from block_market_type. The block requests in
     * requestQuotes send this value.
     */
    int marketType = -1;
    private StockItem stockItem;
    private Context context;
    /**
     * Whether refreshTimer has a task scheduled. scheduleRefresh starts a task only when this is
     * false and cancels only when it is true, so each Timer gets at most one RefreshTimerTask.
     */
    private boolean timerRunning;
    private int refreshTime;
    /**
     * Only the exact string "false" stops refreshing in scheduleRefresh. Null or any other value
     * leaves the decision to the trading-day check.
     */
    String marketFlag;
    /**
     * Ids returned by the send calls in requestQuotes, one for each ranking group.
     */
    int turnoverRequestId;
    int stockUpRequestId;
    int stockDownRequestId;
    /**
     * volatile, so a value written by requestQuotes is visible to readers on other threads. -1
     * means no block request has been sent yet.
     */
    volatile int indexUpRequestId = -1;
    volatile int indexDownRequestId = -1;
    /**
     * Both flags are reset to false just before their block request is sent.
     */
    boolean indexUpDone = false;
    boolean indexDownDone = false;

    private boolean ready = false;

    List<StockItem> quoteItemsA = new ArrayList<StockItem>();
    List<StockItem> quoteItemsB = new ArrayList<StockItem>();
    List<StockItem> quoteItemsC = new ArrayList<StockItem>();

    public HuShenMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.handler = new QuoteHandler(this);
        initView();
    }

    public HuShenMainView(Context context) {
        super(context);
        this.context = context;
        this.handler = new QuoteHandler(this);
        initView();
    }

    /**
     * Decides whether the periodic Timer should run at currentTime, and schedules the next check.
     * When marketFlag is "false" it cancels any running timer and posts nothing, which ends the
     * check loop. Otherwise it stops the timer on a non-trading day, or starts one if none is
     * running. It then posts a DelayedRefreshTask carrying currentTime plus refreshInterval
     * milliseconds, after that same delay. For example, with refreshInterval 5 the next check
     * receives a time 5 ms later.
     */
    void scheduleRefresh(Date currentTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        if (this.marketFlag != null && this.marketFlag.equals("false")) {
            if (timerRunning) {
                // cancel ends the timer and its task, and purge clears the cancelled task from the
                // queue. A cancelled Timer rejects new tasks, which is why the start branch
                // creates a new one.
                refreshTimer.cancel();
                refreshTimer.purge();
                timerRunning = false;
            }
        } else {
            if (!StringUtils.isTradingDay(currentTime, indexView.getStockItems().get(0))) {
                if (timerRunning) {
                    refreshTimer.cancel();
                    refreshTimer.purge();
                    timerRunning = false;
                }
            } else if (!timerRunning) {
                timerRunning = true;
                refreshTimer = new Timer();
                // The first run comes after refreshInterval ms, then one every refreshInterval ms.
                refreshTimer.schedule(new RefreshTimerTask(this), refreshInterval, refreshInterval);
            }
            // 下一次检查
            Calendar now = Calendar.getInstance();
            now.setTime(currentTime);
            now.add(Calendar.MILLISECOND, refreshInterval);
            // This is posted on both trading and non-trading days, so checking continues until
            // marketFlag is "false" or stopRefresh clears the handler.
            handler.postDelayed(new DelayedRefreshTask(this, now), refreshInterval);
        }

    }

    /** The quotes tab's first page (type 1 of "quote_main_tab"). */
    boolean homePage;

    public void setHomePage(boolean homePage) {
        this.homePage = homePage;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void startRefresh() {
        // Resets the timer state so the next scheduleRefresh starts a fresh task. Creating a Timer
        // here lets stopRefresh cancel it even if no task was ever scheduled.
        this.timerRunning = false;
        this.refreshTimer = new Timer();

        requestQuotes();

        indexView.refresh();

        // Requests a quote for index item 0; its reply goes to handler like every other request
        // here.
        QuoteRequest quoteRequest = new QuoteRequest();
        quoteRequest.setItem(indexView.getStockItems().get(0));
        NetworkSender.send(quoteRequest, this.handler);
    }

    @Override
    public void stopRefresh() {
        // Precondition: startRefresh has run, because refreshTimer is null until startRefresh or
        // scheduleRefresh creates it. Passing null to removeCallbacksAndMessages drops every
        // pending post and message, which ends the DelayedRefreshTask loop.
        indexView.unregisterPush();
        refreshTimer.cancel();
        refreshTimer.purge();
        handler.removeCallbacksAndMessages(null);
    }

    public void initView() {
        // Called from both constructors after context and handler are set. refreshTime falls back
        // to 5 when the configured value is zero or less. expandList must be looked up before
        // initData, because initData calls its setters.
        LayoutInflater.from(context).inflate(R.layout.hu_shen_quto_main_layout, this);
        // 行情刷新时间
        refreshTime = AppCore.getInstance().getConfigManager()
                .getInt("refresh_time");

        if (refreshTime <= 0) {
            refreshTime = 5;
        }
        indexView = (ZhiShuQutoView) findViewById(R.id.zhi_shu_layout);
        indexView.setFocusable(true);
        indexView.setFocusableInTouchMode(true);
        indexView.requestFocus();

        expandList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);
        // 设置指数
        ArrayList<StockItem> quoteItems = new ArrayList<StockItem>();

        StockItem item = new StockItem();
        item.setCode("1A0001");
        // Short.decode reads the decimal text of 0x1100, which is "4352", so the type is 4352;
        // 0x1200 likewise gives 4608. This local marketType hides the field, which stays -1 until
        // initData.
        int marketType = Short.decode(String.valueOf(0x1100));
        item.setMarketType((short) marketType);
        quoteItems.add(item);

        item = new StockItem();
        item.setCode("2A01");
        marketType = Short.decode(String.valueOf(0x1200));
        item.setMarketType((short) marketType);
        quoteItems.add(item);

        item = new StockItem();
        item.setCode("399006");
        marketType = Short.decode(String.valueOf(0x1200));
        item.setMarketType((short) marketType);
        quoteItems.add(item);
        // Order matters: item 0 is used by scheduleRefresh and startRefresh().
        indexView.setItems(quoteItems);

        initData();
    }

    public void initData() {
        // Splits block_market_type on commas and uses only the first entry, which it splits on "-"
        // into a name and a market type. Integer.decode accepts decimal or 0x-prefixed hex, and
        // shortValue keeps the low 16 bits. For example, "Blocks-0x10" gives the name "Blocks" and
        // the type 16. An entry without "-" throws ArrayIndexOutOfBoundsException.
        marketTypes = new byte[] { 49, 2 };

        groupNames = new ArrayList<String>();

        columnTypes = new byte[] { 0, 1, 2, 4, 0xc };
        sortTypes = new byte[] { 0x24, 0x23, 0x29, 0x2a, 0x26 };

        String str = AppCore.getInstance().getConfigManager()
                .getString("block_market_type");
        // 切分各个板块
        String[] regions = str.split(",");
        String region = regions[0];
        String[] internal = region.split("-");
        // 设置板块名称
        marketName = internal[0];
        groupNames.add(marketName);
        groupNames.add("涨幅榜");
        groupNames.add("跌幅榜");
        groupNames.add("换手率榜");
        marketType = Integer.decode(internal[1]).shortValue();
        stockItem = new StockItem("", marketType);
        // setGroupNames creates one flag per name and sets each to expanded. The four names fix
        // the group order that requestQuotes indexes.
        expandList.setGroupNames(groupNames);
        expandList.setSortTypes(sortTypes);
        expandList.setColumnTypes(columnTypes);
        BlockListChangeListener expandListener = new BlockListChangeListener(
                this);
        expandList.setExpandListener(expandListener);

        // Same key and fallback as refreshTime. This copy is the interval that the timer and the
        // check loop use.
        refreshInterval = AppCore.getInstance().getConfigManager()
                .getInt("refresh_time");
        if (refreshInterval <= 0) {
            refreshInterval = 5;
        }
    }

    public void requestQuotes() {
        // Sends one request set per expanded group, reading the flags in initData's order. Flag 0
        // is the block and sends two requests for the configured market, with byte 1 and byte 0.
        // Flags 1, 2 and 3 each ask for the first 10 rows of market 0x1301. Flags 1 and 2 pass
        // 10057 with byte 1 and 0, and flag 3 passes 10122. Precondition: initData has run,
        // otherwise flags is null.
        boolean[] flags = expandList.getExpandFlags();

        fieldIds = new byte[] { 113, 112, 116, 108, 110, 115, 114 };
        // 查询大盘指数
        if (flags[0]) {
            this.indexUpDone = false;
            indexUpRequestId = TradeRequests.sendBytesWithOptionalFund(
                    marketType, (short) 0, (short) 3, 10057, (byte) 0x01, fieldIds,
                    stockItem, handler);

            this.indexDownDone = false;
            indexDownRequestId = TradeRequests
                    .sendBytesWithOptionalFund(marketType, (short) 0,
                            (short) 3, 10057, (byte) 0, fieldIds,
                            stockItem, handler);
        }

        fieldIds = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
        // 上涨榜
        if (flags[1]) {

            stockUpRequestId = TradeRequests
                .sendBytesRequestWithFundList(0x1301, (short) 0, (short) 10,
                        10057, (byte) 0x01, fieldIds, null, handler);
        }

        // 下跌榜
        if (flags[2]) {
            stockDownRequestId = TradeRequests
            .sendBytesRequestWithFundList(0x1301, (short) 0, (short) 10,
                    10057, (byte) 0x0, fieldIds, null, handler);
        }

        // 换手率榜
        if (flags[3]) {
            turnoverRequestId = TradeRequests
            .sendBytesRequestWithFundList(0x1301, (short) 0, (short) 10,
                    10122, (byte) 0x01, fieldIds, null, handler);
        }
        this.sequenceId = 10057;

    }

    public void refreshAdapters() {
        // Passes resultMap itself to the list, then redraws the groups, expanding all of them when
        // the list's expandAll is set.
        expandList.setResultMap(resultMap);
        expandList.refreshGroups();
    }
}
