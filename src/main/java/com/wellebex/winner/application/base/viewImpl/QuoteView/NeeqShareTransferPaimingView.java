/*
 * Ranking list for a share-transfer market built on AbstractBaseHListView. initColumns sets
 * eighteen columns, the flag arrays and a default sort on 涨幅, then takes the request type and
 * market name from the bundle with fallbacks and passes them to setSortKey. initData sets the
 * title from updateSortTitle after the base setup, and both initData and onResume call setSortKey
 * again with the current fields.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 三板行情－排名
 */
public class NeeqShareTransferPaimingView extends AbstractBaseHListView {

    private boolean firstLoad = true;// 判断第一次加载

    protected List<StockInfo> items = new ArrayList<StockInfo>();

    private String marketName;// 市场名

    private String defaultCategory = "其他";

    private HashMap<String, String> categoryMap = new HashMap<String, String>();

    ArrayList<String> codeList = new ArrayList<String>();

    private int pageCount = 3;

    ArrayList<String> nameList = new ArrayList<String>();

    public NeeqShareTransferPaimingView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);

        initData();
    }

    @Override
    public void initData() {
        super.initData();
        TitleBarManager.getInstance().setTitle(
                this.updateSortTitle());
        // Reapplies the sort key from the current requestType and marketName after the title is
        // set.
        setSortKey(requestType, marketName);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initColumns() {

        // columnNames and columnIds pair up by index, eighteen each; columnIds[3] is 10057,
        // matching sortFieldId, and sortColumnIndex 3 points at 涨幅.
        columnNames = new String[]{"证券名称", "最新", "涨跌", "涨幅",
                "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "发行量", "非限售量",
                "票面股息率", "起息日", "转让状态", "回售标识"};

        columnIds = new int[]{-1, 10049, 10050, 10057, -1, 10051, 10067, 47, 48, 10070, 10060, 10122,
                -1, -1, -1, -1, -1, -1};
        fieldFlags = new byte[]{1, 49, 72, 2, 50, 51, 47, 48, 3, 93, -27, -28, -29, -26, -24, -30};

        displayFlags = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 73, 74, 75, 72, 70, 76};

        sortFieldId = 10057;

        sortColumnIndex = 3;

        // bundle must be non-null here, since getInt is called on it directly.
        requestType = bundle.getInt("market_type", Short.decode("0x1C0C")
                .shortValue());
        marketName = bundle.getString("market_name");
        if (marketName == null) {
            marketName = "优先股";
        }
        setSortKey(requestType, marketName);
    }


    @Override
    public void onResume() {

        // The base resume runs before the fields are refreshed from the bundle, so it sees the
        // values left from the previous setup.
        super.onResume();
        // When the bundle lacks the keys, resume uses type 0x1C0C (7180) with the name "优先股", the
        // same as the setup defaults.
        requestType = bundle.getInt("market_type", Short.decode("0x1C0C")
                .shortValue());
        marketName = bundle.getString("market_name");
        if (marketName == null) {
            marketName = "优先股";
        }
        setSortKey(requestType, marketName);
    }

}
