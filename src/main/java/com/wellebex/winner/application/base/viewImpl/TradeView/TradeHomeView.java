/*
 * Builds the trade home screen: a ViewPager with one page per account branch of a known type, plus
 * a shared menu bar whose titles name the branches. The constructor runs initData, which collects
 * distinct branches from the stock data manager. For each branch it builds a page of function
 * tiles and a menu panel, both chosen by branch type. onResume reports the page start and fills
 * and styles the menu bar titles once. It then switches to a tab named in the bundle's "tab" entry
 * and removes that entry so it is used only once; onPause reports the page end.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.sdk.protocol.packet.config.ProtocolConfig;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.home.components.HomeButtonWidget;
import com.wellebex.winner.application.hsactivity.home.components.ShowWidgetPanel;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.cache.menu.MenuConfigManager;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.FunctionItem;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade2.TradeNavigator;
import com.wellebex.winner.trade2.TradeListener;
import com.wellebex.stockwinner.dhzq.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class TradeHomeView extends BaseView {
    /**
     * The menu bar is taken from this listener, which is read from the static
     * TradeNavigator.listener when initData runs. That listener has to be set before this view is
     * built.
     */
    @SuppressLint("HandlerLeak")
    TradeListener homeComponents;
    ScrollMenuBar menuBar;
    int[] tabTypes = {1, 3, 4};
    /**
     * Distinct account branches, in the order the data manager lists them. Each branch becomes one
     * menu title, and branches of type 1, 2, 3 or 4 also get a page.
     */
    private ArrayList<AccountBranch> tabs;
    ViewPager viewPager;
    /**
     * Guards the one-time title setup in onResume, so the bar's titles and colours are applied on
     * the first resume only.
     */
    boolean loaded = false;

    /**
     * initData runs inside the constructor, so the menu bar, the pager and every page exist as
     * soon as the view is built.
     */
    public TradeHomeView(Context context, String bizAction, Bundle data) {
        super(context, bizAction, data);
        initData();
    }

    /**
     * Maps a tab name to a branch type: "stock" gives 1, "margin" gives 3, "option" gives 4, and
     * any other name falls back to 1. It returns the position of the first branch of that type, or
     * 0 when none matches. For example, with branches of types 1 and 3, "margin" gives position 1,
     * while "futures" falls back to type 1 and gives position 0. A null title throws, so callers
     * check for an empty value first.
     */
    private int findTabIndex(String title) {
        int index = 1;
        if (title.equals("stock")) {
            index = 1;
        } else if (title.equals("margin")) {
            index = 3;
        } else if (title.equals("option")) {
            index = 4;
        }
        for (int i = 0; i < this.tabs.size(); i++) {
            if (this.tabs.get(i).getType() == index) {
                return i;
            }
        }
        return 0;
    }

    @Override
    @SuppressLint({"ResourceAsColor", "InflateParams"})
    protected void initData() {
        this.rootView = (LinearLayout) this.inflater.inflate(R.layout.trade_home_activity, null);
        ProtocolConfig.getInstance().setContext(AppCore.getInstance().getContext());
        this.homeComponents = TradeNavigator.listener;
        // The bar is fetched from the listener only when the field is still unset.
        if (this.menuBar == null) {
            this.menuBar = this.homeComponents.getMenuBar();
        }
        // 8 is View.GONE; a bar hidden that way is made visible again, while an INVISIBLE bar is
        // left as it is.
        if (this.menuBar.getVisibility() == 8) {
            this.menuBar.setVisibility(View.VISIBLE);
        }
        this.menuBar.setLineColor(R.color.title_bg_red);
        this.menuBar.setBarColor(R.color.title_bg_red);
        this.viewPager = (ViewPager) findView(R.id.viewpage);
        // Page changes are reported to a PageChangeListener that holds this view.
        this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
        // tabs stays empty when the data manager reports no account branches.
        this.tabs = new ArrayList<>();
        if (AppCore.getInstance().getStockDataManager().getAccountBranches().size() > 0) {
            this.tabs = new ArrayList<>();
            for (int i = 0; i < AppCore.getInstance().getStockDataManager().getAccountBranches().size(); i++) {
                AccountBranch br = AppCore.getInstance().getStockDataManager().getAccountBranches().get(i);
                // contains relies on AccountBranch.equals, so a branch listed twice yields one tab
                // and one page.
                if (!this.tabs.contains(br)) {
                    this.tabs.add(br);
                }
            }
        }
        MenuConfigManager mcm = AppCore.getInstance().getCacheStore();
        // The menu cache is loaded here, before any page below asks it for menu items.
        mcm.load();
        // Taps on the bar's tabs go to a TabCheckListener that holds this view.
        this.menuBar.setOnTabCheckedListener(new TabCheckListener(this));
        ArrayList<View> views = new ArrayList<>();
        // Pages are added in branch order, one for each branch of type 1, 3, 4 or 2. A branch of
        // any other type adds no page, so page positions match tab positions only while every
        // branch has one of these four types.
        for (AccountBranch branch : this.tabs) {
            // A type 1 branch gets eight tiles with trade type 1, plus a ShowWidgetPanel filled
            // from the general main_function menu items.
            if (branch.getType() == 1) {
                View view = this.inflater.inflate(R.layout.trade_tab_activity, null);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
                // Each page gets its own grid and its own function list, so tiles on different
                // pages share no FunctionItem objects.
                TradeGridBaseView gridBaseView = new TradeGridBaseView((Activity) this.context, null);
                List<FunctionItem> functions = new ArrayList<>();
                // Slots 3, 6 and 7 share jump id 1-21-4 and differ only by selected tab, 3, 4 and
                // 5. The other slots keep FunctionItem's default selected tab.
                for (int slot = 0; slot < 8; slot++) {
                    FunctionItem function = new FunctionItem();
                    function.setTradeType(1);
                    switch (slot) {
                        case 0:
                            function.setIcon(R.drawable.stock_buy);
                            function.setJumpId("1-21-4-1");
                            function.setName("买入");
                            break;
                        case 1:
                            function.setIcon(R.drawable.stock_sell);
                            function.setJumpId("1-21-4-2");
                            function.setName("卖出");
                            break;
                        case 2:
                            function.setIcon(R.drawable.stock_withdraw);
                            function.setJumpId("1-21-4-5");
                            function.setName("撤单");
                            break;
                        case 3:
                            function.setIcon(R.drawable.stock_hold);
                            function.setJumpId("1-21-4");
                            function.setSelectedTab(3);
                            function.setName("持仓");
                            break;
                        case 4:
                            function.setIcon(R.drawable.stock_bank_margin);
                            function.setJumpId("1-21-6");
                            function.setName("银证转账");
                            break;
                        case 5:
                            function.setIcon(R.drawable.stock_jiaogedan);
                            function.setJumpId("1-21-4-51");
                            function.setName("交割单");
                            break;
                        case 6:
                            function.setIcon(R.drawable.stock_query);
                            function.setJumpId("1-21-4");
                            function.setSelectedTab(4);
                            function.setName("查询");
                            break;
                        case 7:
                            function.setIcon(R.drawable.stock_more);
                            function.setJumpId("1-21-4");
                            function.setSelectedTab(5);
                            function.setName("更多");
                            break;
                    }
                    functions.add(function);
                }
                // The same function list is given to the grid and then to the widget panel, so
                // both see the same eight entries.
                gridBaseView.setFunctions(functions);
                gridBaseView.attachTo(linearLayout);
                ShowWidgetPanel widgetPanel = new ShowWidgetPanel((Activity) this.context, null);
                // The panel is filled from the cached menu config, using group "general" and key
                // "main_function", which mcm.load made ready above.
                ArrayList<MenuConfigItem> items = mcm.getMenuItems("general", "main_function");
                widgetPanel.setCategory("general");
                widgetPanel.setMenuItems(items);
                widgetPanel.setFunctions(functions);
                widgetPanel.attachTo(linearLayout);
                views.add(view);
            } else if (branch.getType() == 3) {
                View view = this.inflater.inflate(R.layout.trade_tab_activity, null);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
                TradeGridBaseView gridBaseView = new TradeGridBaseView((Activity) this.context, null);
                List<FunctionItem> functions = new ArrayList<>();
                // Slots 0, 1 and 3 share jump id 1-21-4; slot 0 keeps the default selected tab,
                // while slots 1 and 3 set tabs 1 and 3.
                for (int slot = 0; slot < 8; slot++) {
                    FunctionItem function = new FunctionItem();
                    function.setTradeType(3);
                    switch (slot) {
                        case 0:
                            function.setIcon(R.drawable.stock_buy_pt);
                            function.setJumpId("1-21-4");
                            function.setName("普通买入");
                            break;
                        case 1:
                            function.setIcon(R.drawable.stock_sell_pt);
                            function.setJumpId("1-21-4");
                            function.setSelectedTab(1);
                            function.setName("普通卖出");
                            break;
                        case 2:
                            function.setIcon(R.drawable.stock_withdraw_margin);
                            function.setJumpId("1-21-4-5");
                            function.setName("委托撤单");
                            break;
                        case 3:
                            function.setIcon(R.drawable.stock_hold_margin);
                            function.setJumpId("1-21-4");
                            function.setSelectedTab(3);
                            function.setName("资金股份");
                            break;
                        case 4:
                            function.setIcon(R.drawable.stock_buy_margin);
                            function.setJumpId("1-21-9-2-1");
                            function.setName("融资买入");
                            break;
                        case 5:
                            function.setIcon(R.drawable.stock_sell_margin);
                            function.setJumpId("1-21-9-3-1");
                            function.setName("融券卖出");
                            break;
                        case 6:
                            function.setIcon(R.drawable.stock_bank);
                            function.setJumpId("1-21-6");
                            function.setName("银证转账");
                            break;
                        case 7:
                            // Slot 7 never sets a jump id. With app type "htzq" and
                            // general_stock_query enabled, it gets the stock_query icon and tab 4.
                            // Otherwise it gets the stock_more icon and tab 4 only when
                            // general_stock_other is enabled. If neither holds, the item keeps
                            // only trade type 3 and is still added to the list.
                            if (!"htzq".equals(AppCore.getInstance().getAppType()) || !StringUtils.isFunctionEnabled("general_stock_query")) {
                                if (StringUtils.isFunctionEnabled("general_stock_other")) {
                                    function.setIcon(R.drawable.stock_more);
                                    function.setSelectedTab(4);
                                    function.setName("更多");
                                    break;
                                }
                            } else {
                                function.setIcon(R.drawable.stock_query);
                                function.setSelectedTab(4);
                                function.setName("查询");
                                break;
                            }
                            break;
                    }
                    functions.add(function);
                }
                gridBaseView.setFunctions(functions);
                gridBaseView.attachTo(linearLayout);
                ShowWidgetPanel widgetPanel = new ShowWidgetPanel((Activity) this.context, null);
                widgetPanel.setMenuItems(mcm.getMenuItems("margin", "main_function"));
                widgetPanel.setCategory("margin");
                widgetPanel.setFunctions(functions);
                widgetPanel.attachTo(linearLayout);
                views.add(view);
            } else if (branch.getType() == 4) {
                View view = this.inflater.inflate(R.layout.trade_tab_activity, null);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
                TradeGridBaseView gridBaseView = new TradeGridBaseView((Activity) this.context, null);
                List<FunctionItem> functions = new ArrayList<>();
                for (int slot = 0; slot < 4; slot++) {
                    FunctionItem function = new FunctionItem();
                    function.setTradeType(4);
                    switch (slot) {
                        case 0:
                            function.setIcon(R.drawable.stock_entrust_option);
                            function.setJumpId("1-21-24-1-1");
                            function.setName("买卖委托");
                            break;
                        case 1:
                            function.setIcon(R.drawable.stock_exercise_option);
                            function.setJumpId("1-21-24-1-2");
                            function.setName("期权行权");
                            break;
                        case 2:
                            function.setIcon(R.drawable.stock_transfer_option);
                            function.setJumpId("1-21-24-1-3");
                            function.setName("备兑划转");
                            break;
                        case 3:
                            function.setIcon(R.drawable.stock_withdraw_margin);
                            function.setJumpId("1-21-24-1-4");
                            function.setName("委托撤单");
                            break;
                    }
                    functions.add(function);
                }
                gridBaseView.setFunctions(functions);
                gridBaseView.attachTo(linearLayout);
                HomeButtonWidget widget = new HomeButtonWidget((Activity) this.context, null);
                widget.setMenuItems(mcm.getMenuItems("option", "main_function"));
                widget.setCategory("option");
                widget.setFunctions(functions);
                widget.attachTo(linearLayout);
                views.add(view);
            } else if (branch.getType() == 2) {
                List<FunctionItem> items = new ArrayList<>();
                FunctionItem item = new FunctionItem();
                item.setTradeType(2);
                items.add(item);
                View view = this.inflater.inflate(R.layout.trade_tab_activity, null);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
                HomeButtonWidget widget = new HomeButtonWidget((Activity) this.context, null);
                widget.setMenuItems(mcm.getMenuItems("futures", "main_function"));
                widget.setCategory("futures");
                widget.setFunctions(items);
                widget.attachTo(linearLayout);
                views.add(view);
            }
        }
        // With no branches, the adapter gets an empty list and the pager shows no pages.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter();
        tabPagerAdapter.setViews(views);
        this.viewPager.setAdapter(tabPagerAdapter);
    }

    @Override
    protected void initView() {
    }

    /**
     * The index is a page position, not a branch type.
     */
    public void selectTab(int index) {
        this.viewPager.setCurrentItem(index);
    }

    @Override
    public void onPause() {
        // Paired with the page start in onResume under the same page name, so every resume and
        // pause is reported as one visit.
        TCAgent.onPageEnd(this.context, "交易");
    }

    @Override
    public void onResume() {
        TCAgent.onPageStart(this.context, "交易");
        if (!this.loaded) {
            this.loaded = true;
            // With no branches, the bar keeps whatever titles it had and no styling is applied.
            if (this.tabs != null && this.tabs.size() > 0) {
                String[] title = new String[this.tabs.size()];
                for (int i = 0; i < title.length; i++) {
                    title[i] = this.tabs.get(i).getName();
                }
                this.menuBar.setTitles(title);
                this.menuBar.setItemTextColor(R.color.white_list_bg);
                // The radio group and index_layout are looked up inside the bar's first child; if
                // either is missing, findViewById returns null and the call that follows throws.
                RadioGroup radioGroup = (RadioGroup) this.menuBar.getChildAt(0).findViewById(R.id.radioGroup);
                this.menuBar.getChildAt(0).findViewById(R.id.index_layout).setVisibility(View.GONE);
                radioGroup.setBackgroundColor(AppCore.getInstance().getContext().getResources().getColor(R.color.title_bg_red));
                // 17 is Gravity.CENTER, and the 16 used for each button below is
                // Gravity.CENTER_VERTICAL.
                radioGroup.setGravity(17);
                // Every button first gets the unselected background and white text. The first
                // button is then restyled as selected, so after setup the first tab looks selected
                // whichever page is showing.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                    rb.setPadding(10, 10, 10, 10);
                    rb.setBackgroundDrawable(AppCore.getInstance().getContext().getResources().getDrawable(R.drawable.title_radio_unselected_bg));
                    rb.setTextColor(AppCore.getInstance().getContext().getResources().getColor(R.color.white_list_bg));
                    rb.setGravity(16);
                }
                radioGroup.getChildAt(0).setBackgroundDrawable(AppCore.getInstance().getContext().getResources().getDrawable(R.drawable.title_radio_selected_bg));
                ((RadioButton) radioGroup.getChildAt(0)).setTextColor(AppCore.getInstance().getContext().getResources().getColor(R.color.title_bg_red));
            }
        }
        if (this.bundle != null) {
            String shortcutId = this.bundle.getString("tab");
            // Removing the entry makes the shortcut apply once, so a later resume with the same
            // bundle leaves the current tab alone.
            this.bundle.remove("tab");
            if (!TextUtils.isEmpty(shortcutId)) {
                int tabIndex = findTabIndex(shortcutId);
                // findTabIndex returns 0 both for the first tab and for no match, so position 0
                // never triggers a switch. For example, "margin" with branches of types 1 and 3
                // switches the bar to tab 1.
                if (tabIndex != 0) {
                    this.menuBar.setCurrentTab(tabIndex);
                }
            }
        }
    }
}
