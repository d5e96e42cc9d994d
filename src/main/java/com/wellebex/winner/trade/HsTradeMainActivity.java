/*
 * Hosts a tabbed trading screen. onWellebexCreate builds the tab pages and titles from the
 * configuration for this screen's activity id, wires them to the pager, and picks the starting tab
 * from the intent. onResume records the activity_id extra and, for 1-21-4, starts the page
 * analytics event that onPause ends. For a logged-in user it also sets the title from the trade
 * type. selectedIndex is only filled from the intent while it is -1, so a later resume does not
 * override a tab already chosen.
 */
package com.wellebex.winner.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.List;

public class HsTradeMainActivity extends TradeAbstractActivity implements TabOwner {

    private TradePage tabConfig;
    private TabViewPager tabPager;
    TabView tabView;
    /**
     * -1 means no tab has been chosen yet.
     */
    private int selectedIndex = -1;
    private String activityId;
    Intent intent;

    /**
     * The order of choice is a kept selectedIndex, then the index extra, then the pager's current
     * item. A tab name extra overrides all of these and is removed so it applies only once. A
     * stock_key extra opens the chosen page with its code as stock_code and is removed in the same
     * way.
     */
    protected void initSelectedTab() {
        intent = getIntent();

        if (selectedIndex == -1) {
            selectedIndex = getIntent().getIntExtra("index", -1);
        }

        if (selectedIndex == -1) {
            selectedIndex = tabPager.getCurrentItem();
        }

        String tabName = intent.getStringExtra("tab");
        if (!TextUtils.isEmpty(tabName)) {
            selectedIndex = tabView.indexOfTab(tabName);
            intent.removeExtra("tab");
        }

        Serializable stock = getIntent().getSerializableExtra("stock_key");
        if (stock != null) {
            StockInfo info = (StockInfo) stock;
            Bundle bundle = new Bundle();
            bundle.putString("stock_code", info.getCode());
            getIntent().removeExtra("stock_key");
            tabPager.setCurrentPage(selectedIndex, bundle);
        } else {
            tabPager.setCurrentItem(selectedIndex);
        }
    }

    @Override
    public void switchToTab(String tabName, Bundle params) {
        if (tabConfig != null) {
            // An unknown tab name, which gives index -1, changes nothing; otherwise the pager, the
            // kept index and the tab highlight move together.
            int index = tabConfig.indexOfTab(tabName);
            if (index != -1) {
                tabPager.setCurrentPage(index, params);
                selectedIndex = index;
                tabView.setSelectedTab(selectedIndex);
            }
        }
    }


    @Override
    public void onWellebexCreate(Bundle savedState) {
        setContentView(R.layout.underline_tab_layout);
        AppCore.getInstance().getConfigManager().getString("talkigdata_enable");

        tabConfig = TradeFactory.createTrade(getActivityId());
        tabView = (TabView) findViewById(R.id.tab_view);
        tabPager = (TabViewPager) findViewById(R.id.tab_pager);
        if (tabConfig != null) {
            List<TabPage> tabs = tabConfig.createPages(this, this);
            List<String> titles = tabConfig.getTitles();
            tabView.setTitles(titles);
            TabPagerAdapter adapter = new TabPagerAdapter(tabs);
            tabPager.setAdapter(adapter);
        }

        tabPager.setTabView(tabView);

        initSelectedTab();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if ("1-21-4".equals(activityId)) {
            TCAgent.onPageEnd(this, "持仓首页");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        intent = getIntent();
        // Read on each resume, so onPause compares against the id from the latest resume.
        activityId = getIntent().getStringExtra("activity_id");
        if ("1-21-4".equals(activityId)) {
            TCAgent.onPageStart(this, "持仓首页");
        }
        if (AppCore.getInstance().getStockDataManager().isLoggedIn()) {
            // A type extra that is absent or -1 falls back to the session's trade type. Types 1, 3
            // and 4 title the screen ordinary trading, margin trading and stock options, and any
            // other type leaves the title unchanged.
            int type = getIntent().getIntExtra("type", -1);
            if (selectedIndex == -1) {
                selectedIndex = getIntent().getIntExtra("index", -1);
            }
            if (type == -1) {
                type = AppCore.getInstance().getStockDataManager().getCurrentSession().getTradeType().getTradeType();
            }

            switch (type) {
                case 1:
                    setCustomeTitle("普通交易");
                    break;
                case 3:
                    setCustomeTitle("融资融券");
                    break;
                case 4:
                    setCustomeTitle("股票期权");
                    break;
            }
        }
    }
}
