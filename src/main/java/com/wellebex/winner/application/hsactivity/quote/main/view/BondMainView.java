/*
 * Shows five configured market blocks in an expandable quote list and keeps them refreshed.
 * initView reads the refresh interval and the block list from the config manager, and initBlocks
 * builds one name, market id and query item for each block. startRefresh starts a periodic
 * RefreshTask, optionally shows a loading dialog and sends two requests per block, all answered
 * through uiHandler. Received quotes are collected in quoteMap and pushed into the list by
 * refreshList. stopRefresh must run before startRefresh is called again.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.comm.packet.model.quote.QuoteRecord;
import com.wellebex.sdk.protocol.packet.quote.snapshot.SortResultPacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class BondMainView extends AbstractQuoteView {
    /**
     * Static, so the block names set by the latest initBlocks are shared by every instance.
     */
    static String firstBlockType;
    static String secondBlockType;
    static String thirdBlockType;
    static String fourthBlockType;
    static String fifthBlockType;
    private static int defaultItemCount = 6;
    private Timer refreshTimer;
    SortResultPacket block1SubscribeResult;
    SortResultPacket block1UnsubscribeResult;
    SortResultPacket block2SubscribeResult;
    SortResultPacket block2UnsubscribeResult;
    SortResultPacket block3SubscribeResult;
    SortResultPacket block3UnsubscribeResult;
    SortResultPacket block4SubscribeResult;
    SortResultPacket block4UnsubscribeResult;
    SortResultPacket block5SubscribeResult;
    SortResultPacket block5UnsubscribeResult;
    /**
     * Timer delay and period, read from config in initView and clamped there to a positive value.
     */
    private int refreshInterval;
    private byte[] sortKey;
    protected byte[] requestFields;
    protected byte[] categoryCodes;
    protected byte[] sortCodes;
    List<String> blockNames;
    MainQuoteExpandList expandList;
    private ProgressDialog loadingDialog;
    private boolean loaded = false;
    private StockItem blockQuery1;
    private StockItem blockQuery2;
    private StockItem blockQuery3;
    private StockItem blockQuery4;
    private StockItem blockQuery5;
    /**
     * Quote records by key; the same map instance is handed to the list on each refreshList, so
     * entries added later appear on the next refresh.
     */
    Map<String, QuoteRecord> quoteMap = new HashMap<>();
    protected int functionId = 10057;
    /**
     * Market ids parsed from the block config; -1 until initBlocks runs.
     */
    int marketId1 = -1;
    int marketId2 = -1;
    int marketId3 = -1;
    int marketId4 = -1;
    int marketId5 = -1;
    /**
     * Ids returned by the last send for each block and flag byte; volatile so values written by
     * one thread are visible to another that reads them.
     */
    volatile int block1SubscribeId = -1;
    volatile int block1UnsubscribeId = -1;
    volatile int block2SubscribeId = -1;
    volatile int block2UnsubscribeId = -1;
    volatile int block3SubscribeId = -1;
    volatile int block3UnsubscribeId = -1;
    volatile int block4SubscribeId = -1;
    volatile int block4UnsubscribeId = -1;
    volatile int block5SubscribeId = -1;
    volatile int block5UnsubscribeId = -1;
    /**
     * Cleared for each block just before its request is sent in subscribeAll.
     */
    boolean block1SubscribePending = false;
    boolean block1UnsubscribePending = false;
    boolean block2SubscribePending = false;
    boolean block2UnsubscribePending = false;
    boolean block3SubscribePending = false;
    boolean block3UnsubscribePending = false;
    boolean block4SubscribePending = false;
    boolean block4UnsubscribePending = false;
    boolean block5SubscribePending = false;
    boolean block5UnsubscribePending = false;
    private Context context;
    List<StockItem> pendingQueryList1 = new ArrayList();
    List<StockItem> pendingQueryList10 = new ArrayList();
    List<StockItem> pendingQueryList11 = new ArrayList();
    List<StockItem> pendingQueryList12 = new ArrayList();
    List<StockItem> pendingQueryList13 = new ArrayList();
    List<StockItem> pendingQueryList14 = new ArrayList();
    List<StockItem> pendingQueryList15 = new ArrayList();
    List<StockItem> pendingQueryList2 = new ArrayList();
    List<StockItem> pendingQueryList3 = new ArrayList();
    List<StockItem> pendingQueryList4 = new ArrayList();
    List<StockItem> pendingQueryList5 = new ArrayList();
    List<StockItem> pendingQueryList6 = new ArrayList();
    List<StockItem> pendingQueryList7 = new ArrayList();
    List<StockItem> pendingQueryList8 = new ArrayList();
    List<StockItem> pendingQueryList9 = new ArrayList();
    boolean firstLoad = true;
    boolean skipLoadingDialog;
    /**
     * Every request in subscribeAll names this handler, so all replies arrive here.
     */
    Handler uiHandler = new BondMainHandler(this);

    public BondMainView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BondMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The dialog is built once and reused on later calls; it is cancelable and has a close button
     * wired to DialogCloseListener.
     */
    private void showLoadingDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new ProgressDialog(getContext());
            this.loadingDialog.setMessage("加载数据,请稍候……");
            this.loadingDialog.setIndeterminate(true);
            this.loadingDialog.setCancelable(true);
            this.loadingDialog.setButton("关闭", new DialogCloseListener(this));
        }
        this.loadingDialog.show();
    }

    @Override
    public void startRefresh() {
        // Each call creates a new Timer without cancelling the previous one. stopRefresh must
        // therefore run before the next start, or the old timer keeps firing.
        this.refreshTimer = new Timer();
        // This uses the field clamped in initView, so the period passed to Timer.schedule is
        // always positive.
        int refreshInterval = this.refreshInterval;
        // Timer.schedule takes the first delay and the period in milliseconds, and both are set to
        // refreshInterval here.
        this.refreshTimer.schedule(new RefreshTask(this), (long) refreshInterval, (long) refreshInterval);
        // Callers set skipLoadingDialog to restart the refresh without showing the progress
        // dialog.
        if (!this.skipLoadingDialog) {
            showLoadingDialog();
        }
        // Requests go out only after the timer has been scheduled.
        subscribeAll();
    }

    @Override
    public void stopRefresh() {
        if (this.refreshTimer != null) {
            // A cancelled Timer cannot be rescheduled, which is why startRefresh always
            // creates a new one.
            this.refreshTimer.purge();
            this.refreshTimer.cancel();
        }
    }

    public void initView() {
        LayoutInflater.from(this.context).inflate(R.layout.hu_shen_quto_main_layout, this);
        // A value that is zero or negative falls back to 5 below.
        this.refreshInterval = AppCore.getInstance().getConfigManager().getInt("refresh_time");
        if (this.refreshInterval <= 0) {
            this.refreshInterval = 5;
        }
        this.expandList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);
        initBlocks();
    }

    public void initBlocks() {
        // sortKey is set here but not read by any shown method.
        this.sortKey = new byte[]{(byte) 49, (byte) 2};
        this.blockNames = new ArrayList();
        // categoryCodes go to the list as column types and sortCodes as sort types, five entries
        // in each array.
        this.categoryCodes = new byte[]{(byte) 0, (byte) 1, (byte) 2, (byte) 4, (byte) 12};
        this.sortCodes = new byte[]{(byte) 36, (byte) 35, (byte) 41, (byte) 42, (byte) 38};
        // each entry is "name-marketType"
        String[] marketString = AppCore.getInstance().getConfigManager().getString("block_market_type").split(",");
        String[] firstBlock = marketString[0].split("-");
        String[] secondBlock = marketString[1].split("-");
        String[] thirdBlock = marketString[2].split("-");
        String[] fourthBlock = marketString[3].split("-");
        String[] fifthBlock = marketString[4].split("-");
        firstBlockType = firstBlock[0];
        secondBlockType = secondBlock[0];
        thirdBlockType = thirdBlock[0];
        fourthBlockType = fourthBlock[0];
        fifthBlockType = fifthBlock[0];
        this.blockNames.add(firstBlockType);
        this.blockNames.add(secondBlockType);
        this.blockNames.add(thirdBlockType);
        this.blockNames.add(fourthBlockType);
        this.blockNames.add(fifthBlockType);
        // Integer.decode accepts decimal, 0x hex and leading-zero octal, so an entry "A-0x10"
        // gives block name "A" and market id 16; shortValue keeps only the low 16 bits, and text
        // that is not a number throws NumberFormatException.
        this.marketId1 = Integer.decode(firstBlock[1]).shortValue();
        this.marketId2 = Integer.decode(secondBlock[1]).shortValue();
        this.marketId3 = Integer.decode(thirdBlock[1]).shortValue();
        this.marketId4 = Integer.decode(fourthBlock[1]).shortValue();
        this.marketId5 = Integer.decode(fifthBlock[1]).shortValue();
        // An item with an empty code and only the market id serves as the query for the whole
        // block.
        this.blockQuery1 = new StockItem("", this.marketId1);
        this.blockQuery2 = new StockItem("", this.marketId2);
        this.blockQuery3 = new StockItem("", this.marketId3);
        this.blockQuery4 = new StockItem("", this.marketId4);
        this.blockQuery5 = new StockItem("", this.marketId5);
        this.expandList.setGroupNames(this.blockNames);
        this.expandList.setSortTypes(this.sortCodes);
        this.expandList.setColumnTypes(this.categoryCodes);
        this.expandList.setExpandListener(new BlockSortListener(this));
    }

    public void subscribeAll() {
        // This seven-entry field list is built fresh on each call and is used by all ten requests
        // below.
        this.requestFields = new byte[]{(byte) 113, (byte) 112, (byte) 116, (byte) 108, (byte) 110, (byte) 115, (byte) 114};
        this.block1SubscribePending = false;
        // Each block gets two requests with function 10057 that differ only in the flag byte: 1
        // for the Subscribe id and 0 for the Unsubscribe id.
        this.block1SubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId1, (short) 0, (short) 3, 10057, (byte) 1, this.requestFields, this.blockQuery1, this.uiHandler);
        this.block1UnsubscribePending = false;
        this.block1UnsubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId1, (short) 0, (short) 3, 10057, (byte) 0, this.requestFields, this.blockQuery1, this.uiHandler);
        this.block2SubscribePending = false;
        this.block2SubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId2, (short) 0, (short) 3, 10057, (byte) 1, this.requestFields, this.blockQuery2, this.uiHandler);
        this.block2UnsubscribePending = false;
        this.block2UnsubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId2, (short) 0, (short) 3, 10057, (byte) 0, this.requestFields, this.blockQuery2, this.uiHandler);
        this.block3SubscribePending = false;
        this.block3SubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId3, (short) 0, (short) 3, 10057, (byte) 1, this.requestFields, this.blockQuery3, this.uiHandler);
        this.block3UnsubscribePending = false;
        this.block3UnsubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId3, (short) 0, (short) 3, 10057, (byte) 0, this.requestFields, this.blockQuery3, this.uiHandler);
        this.block4SubscribePending = false;
        this.block4SubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId4, (short) 0, (short) 3, 10057, (byte) 1, this.requestFields, this.blockQuery4, this.uiHandler);
        this.block4UnsubscribePending = false;
        this.block4UnsubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId4, (short) 0, (short) 3, 10057, (byte) 0, this.requestFields, this.blockQuery4, this.uiHandler);
        this.block5SubscribePending = false;
        this.block5SubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId5, (short) 0, (short) 3, 10057, (byte) 1, this.requestFields, this.blockQuery5, this.uiHandler);
        this.block5UnsubscribePending = false;
        this.block5UnsubscribeId = TradeRequests.sendBytesWithOptionalFund(this.marketId5, (short) 0, (short) 3, 10057, (byte) 0, this.requestFields, this.blockQuery5, this.uiHandler);
        // Once the sends are done, the field is left holding this fifteen-entry list, so the
        // seven-entry list is only ever used for the requests above.
        this.requestFields = new byte[]{(byte) 1, (byte) 49, (byte) 2, (byte) 50, (byte) 51, (byte) 47, (byte) 48, (byte) 7, (byte) 40, (byte) 41, (byte) 14, (byte) 12, (byte) 3, (byte) 93, (byte) 72};
    }

    protected void dismissLoadingDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            // cancel() rather than dismiss(), so any cancel listener on the dialog also runs;
            // calls with no dialog or a hidden one do nothing.
            this.loadingDialog.cancel();
        }
    }

    public void refreshList() {
        this.expandList.setQuoteMap(this.quoteMap);
        this.expandList.refreshGroups();
    }
}
