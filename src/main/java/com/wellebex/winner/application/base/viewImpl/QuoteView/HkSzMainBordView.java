/*
 * Sorted quote list for two cross-border markets, with hkType from the bundle's "HK_SZ" choosing
 * between them. onSetupContent fixes fourteen columns with a default sort on 涨幅 and calls
 * applyMarket to set the request type and load the page. requestData reuses and re-initialises an
 * existing SortListRequest, or creates a plain one, and sendQuoteRequest sends a long-list request
 * whose extra arguments depend on hkType. onResume restores the default sort and reapplies the
 * market before refreshing.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.wellebex.sdk.common.SortHelper;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.hsactivity.quote.sort.SortListRequest;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 深港通
 * <p>
 */
public class HkSzMainBordView extends AbstractSinglePageHListView {
    private String marketName;// 市场
    /**
     * 首次加载
     */
    private boolean firstLoad = true;
    protected List<StockInfo> items = new ArrayList<StockInfo>();
    /**
     * getInt gives 0 when "HK_SZ" is absent, which selects the first market.
     */
    private int hkType;// 0为深股通 1为港股通

    public HkSzMainBordView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);
        if (bundle != null) {
            hkType = bundle.getInt("HK_SZ");
        }
        initData();

    }

    /**
     * Keeps the bundle's market_name when present, else 港股通. hkType 0 selects request type 4609,
     * and any other value selects 9985.
     */
    private void applyMarket() {
        marketName = "港股通";
        if (getBundle() != null && getBundle().get("market_name") != null) {
            marketName = getBundle().get("market_name").toString();
        }
        if (hkType == 0) {
            currentRequestType = 4609;
        } else {
            currentRequestType = 9985;
        }
        loadSortedPage(currentRequestType, marketName);
    }

    @Override
    public void initData() {
        super.initData();
        updateSortArrow();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void requestData() {
        // An existing request is cancelled, re-initialised with extended parameters and resent:
        // hkType 0 uses 0x1201 and 50331648L, hkType 1 uses 0x2701 and 3145728L, and other values
        // resend it unchanged. Without one, a plain SortListRequest is built only once isListReady
        // holds.
        if (sortRequest != null) {
            NetworkSender.cancel(sortRequest);
            if (hkType == 0) {
                List<Short> list = new ArrayList<Short>(1);
                list.add((short) 0x1201);
                ((SortListRequest) sortRequest).initExtendedParams(currentRequestType,
                        startIndex, pageSize, sortFieldId, sortOrder, sortTypes,
                        dataList, messageHandler, nextRequestSeq(), currentSortKey,
                        50331648L, list);
            } else if (hkType == 1) {
                List<Short> list = new ArrayList<Short>(1);
                list.add((short) 0x2701);
                ((SortListRequest) sortRequest).initExtendedParams(currentRequestType,
                        startIndex, pageSize, sortFieldId, sortOrder, sortTypes,
                        dataList, messageHandler, nextRequestSeq(), currentSortKey,
                        3145728L, list);
            }
            NetworkSender.send(sortRequest);
        } else {
            if (!isListReady) {
                return;
            }
            sortRequest = new SortListRequest(currentRequestType,
                    startIndex, pageSize, sortFieldId, sortOrder, sortTypes,
                    dataList, messageHandler, nextRequestSeq());
            NetworkSender.send(sortRequest);
        }
    }

    @Override
    protected void onSetupContent() {
        // Fourteen titles and fourteen ids by index; columnIds[3] is 10057, matching sortFieldId,
        // and sortColumn 3 is 涨幅.
        columnTitles = new String[]{"证券名称", "最新", "涨跌", "涨幅",
                "昨收", "成交量", "成交额", "最高", "最低", "振幅", "换手", "量比", "市盈", "市净率"};

        columnIds = new int[]{-1, 10049, 10050, 10057, 10059,
                10051, 10067, 10053, 10054, 10070, 10122, -1, -1, -1};

        sortTypes = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 8, 3, 93, 72};

        extraParams = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10,
                12, 13, 15, 16};

        sortFieldId = 10057;// 排序位

        sortColumn = 3;

        // Runs last, after the columns and sort settings are in place.
        applyMarket();

    }

    /**
     * With request type -1 and no data, the adapter is emptied and HkSzRefresher redraws it on the
     * UI thread; with no adapter nothing happens. Otherwise SortHelper turns the sort field into a
     * key. hkType 0 sends 0x1201 with 50331648L, any other value sends 0x2701 with 3145728L, and
     * the id is stored in requestId.
     */
    @Override
    protected void sendQuoteRequest() {
        if (currentRequestType == -1
                && (dataList == null || dataList.size() == 0)) {
            if (adapter != null) {
                adapter.setCount(0);
                ((Activity) context).runOnUiThread(new HkSzRefresher(this));
            }
        } else {
            int sortKey = SortHelper.toSortKey(sortFieldId);
            if (hkType == 0) {
                List<Short> list = new ArrayList<Short>(1);
                list.add((short) 0x1201);
                requestId = TradeRequests.sendLongListDefaultRequest(
                        sortTypes, startIndex, pageSize, sortKey, sortOrder,
                        50331648L, list, messageHandler);
            } else {
                List<Short> list = new ArrayList<Short>(1);
                list.add((short) 0x2701);
                requestId = TradeRequests.sendLongListDefaultRequest(
                        sortTypes, startIndex, pageSize, sortKey, sortOrder,
                        3145728L, list, messageHandler);
            }
        }
    }

    /**
     * Re-reads hkType and resets sorting to field 10057, column 3, order 1. It then reapplies the
     * market and refreshes the list before the base resume runs.
     */
    @Override
    public void onResume() {
        if (getBundle() != null) {
            if (getBundle().get("market_name") != null) {
                getBundle().get("market_name").toString();
            }
            hkType = bundle.getInt("HK_SZ");
        }
        sortFieldId = 10057;
        sortColumn = 3;
        sortOrder = 1;
        applyMarket();
        refreshList(false);
        super.onResume();
    }

}
