/*
 * Builds one process-wide map from page id strings to MenuEntry objects, which the tab bar and its
 * click handler use to turn a page id into a title and a view class. The constructor fills the map
 * once. For most ids it stores a fixed entry. For the home ("1-4"), info ("1-18") and product
 * ("1-50") pages it reads ConfigManager values to pick among alternative views. The single
 * instance is created eagerly when the class loads, so AppCore, its ConfigManager and its context
 * must already be usable before anything first touches this class. The map is a public static
 * field, so the getter and direct field access share the same data.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.HomeView.CpscHomeView;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.base.viewImpl.HomeView.HybridHomeView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.HybridBrowserView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.InfoExpandMainView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.InfoServiceMainView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.HTProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.ProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QuanYouHuiView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.AHActivityView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.DapanView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.ExitMarketStockView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FundMarketView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FuturesListView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FuturesQuoteView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HKMainBordView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HkShMainBordView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HkSzMainBordView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.NeeqShareTransferPaimingView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.PaimingStockActivityView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QuoteFunctionGuideView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QuoteListView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.RegionView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.ShareTransferPaimingView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.StockOptionLadderView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.StockOptionView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.core.config.ConfigManager;
import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.userinfo.view.UserInfoWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 定义app中所有的菜单
 */
public class ViewMenuRegistry {
    /**
     * Page id of the quote tab. BottomMenu and BottomMenuClickListener compare against it to treat
     * every page on the root stack as belonging to this tab.
     */
    public static String quoteMenuId = "1-21-31";

    public static String regionMenuId = "1-10";

    /**
     * Child id of the quote page, shown by QuoteListView.
     */
    public static String quoteListMenuId = "1-21-31-1";
    // 港股通-沪股通
    public static String hkShMenuId = "1-36";
    // 港股通-深股通
    public static String hkSzMenuId = "1-68";
    // 综合排名
    public static String rankMenuId = "1-9";
    // 大盘指数
    public static String dapanMenuId = "1-8";

    /**
     * Keys are page ids such as "1-7" or "trade". A second put with the same key replaces the
     * first. createEntry may return null, so a key can map to null.
     */
    public static Map<String, MenuEntry> menuMap = new HashMap<String, MenuEntry>();

    /**
     * Must stay declared after menuMap: static fields initialize in source order, and the
     * constructor writes into menuMap, which would still be null if this line came first.
     */
    private static ViewMenuRegistry instance = new ViewMenuRegistry();

    /**
     * Each put below registers one page id. The home and info entries are chosen at runtime from
     * the show_type_home and show_type_info integers.
     */
    private ViewMenuRegistry() {
        ConfigManager configManager = AppCore.getInstance().getConfigManager();

        // 主页
        menuMap.put("1-4", createEntry("1-4", AppCore.getInstance()
                .getConfigManager().getInt("show_type_home")));
        // 自选
        menuMap.put("1-7", new MenuEntry("自选", MyStockView.class));
        // 行情
        menuMap.put(quoteMenuId, new MenuEntry("行情", QuoteFunctionGuideView.class));

        // 板块行情
        menuMap.put(regionMenuId, new MenuEntry("板块行情", RegionView.class));

        // 行情列表页面
        menuMap.put(quoteListMenuId, new MenuEntry("行情列表页面", QuoteListView.class));

        // 港股通-沪股通
        menuMap.put(hkShMenuId, new MenuEntry("港股通", HkShMainBordView.class));
        // 港股通-深股通
        menuMap.put(hkSzMenuId, new MenuEntry("港股通", HkSzMainBordView.class));
        // 综合排名
        menuMap.put(rankMenuId, new MenuEntry("综合排名", PaimingStockActivityView.class));
        // 大盘指数
        menuMap.put(dapanMenuId, new MenuEntry("大盘指数", DapanView.class));
        // 退市板块
        menuMap.put("1-27", new MenuEntry("退市板块", ExitMarketStockView.class));
        // 基金行情
        menuMap.put("1-17", new MenuEntry("基金行情", FundMarketView.class));
        // 股转市场
        menuMap.put("1-48", new MenuEntry("股转市场", ShareTransferPaimingView.class));
        // 优先股
        menuMap.put("1-48-1", new MenuEntry("优先股", NeeqShareTransferPaimingView.class));
        // 港股行情
        menuMap.put("1-14", new MenuEntry("港股行情", HKMainBordView.class));
        // 港股AH股
        menuMap.put("1-14-1", new MenuEntry("港股AH", AHActivityView.class));


        // 个股期权
        menuMap.put("1-35", new MenuEntry("个股期权", StockOptionView.class));

        // 期货列表
        menuMap.put("1-13-1", new MenuEntry("期货列表", FuturesListView.class));
        //期货行情
        menuMap.put("1-13", new MenuEntry("期货行情", FuturesQuoteView.class));
        // 交易
        menuMap.put("trade", new MenuEntry("交易", TradeHomeView.class));
        // 我的
        menuMap.put("1-55", new MenuEntry("我的", UserInfoWebView.class));
        // 资讯
        menuMap.put("1-18", createEntry("1-18", configManager.getInt("show_type_info")));
        // 综合资讯
        menuMap.put("1-52", new MenuEntry("综合资讯", QuanYouHuiView.class));

        // Exactly one entry is stored under "1-50". It is HTProductStoreView only when
        // products_mall_mode equals this exact string, and ProductStoreView for any other value.
        if (AppCore.getInstance().getConfigManager().getString("products_mall_mode").equals("2:金玉管家")) {
            menuMap.put("1-50", new MenuEntry("金玉管家", HTProductStoreView.class));
        } else {
            menuMap.put("1-50", new MenuEntry("理财", ProductStoreView.class));
        }

        menuMap.put("1-35-1", new MenuEntry("期权T型报价行情", StockOptionLadderView.class));
    }

    /**
     * Returns the instance built during class initialization; no lazy creation happens here.
     */
    public static ViewMenuRegistry getInstance() {
        return instance;
    }

    /**
     * Only pageId "1-4" and "1-18" are handled. Any other pageId, or a type with no matching case,
     * returns null. For example, createEntry("1-4", 5) and createEntry("1-18", 3) both return
     * null.
     */
    private MenuEntry createEntry(String pageId, int type) {
        MenuEntry entry = null;
        // The application name resource is the title of every home entry, except the gszq variant
        // below.
        String appName = AppCore.getInstance().getContext().getResources().getString(R.string.app_name);
        // This if has no braces, so its body is the whole switch that follows, and the else-if
        // attaches to it.
        if ("1-4".equals(pageId))
            switch (type) {
                // 配置模式1,
                case 0:
                    // Types 0 and 2 both give HomeConfigView. BottomMenu hides the tab bar for
                    // this view when show_type_home is 0.
                    entry = new MenuEntry(appName, HomeConfigView.class);
                    break;
                // 配置模式2 网页
                case 1:
                    // With app_type "gszq", the web home page takes its title from a separate
                    // string resource.
                    if ("gszq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
                        String appNamegszq = AppCore.getInstance().getContext().getResources().getString(R.string.app_name_gszq);
                        entry = new MenuEntry(appNamegszq, HybridHomeView.class);
                    } else {
                        entry = new MenuEntry(appName, HybridHomeView.class);
                    }
                    break;
                // 配置模式3,
                case 2:
                    entry = new MenuEntry(appName, HomeConfigView.class);
                    break;
                // 配置模式4
                case 3:
                    entry = new MenuEntry(appName, CpscHomeView.class);
                    break;
            }
        else if ("1-18".equals(pageId)) {
            switch (type) {
                // 配置模式1,
                case 0:
                    // For type 0 the result is InfoServiceMainView titled 综合资讯, whatever the value
                    // of MenuSetFactory.mode.
                    if (MenuSetFactory.mode == 2) {
                        entry = new MenuEntry("综合资讯", InfoServiceMainView.class);
                    } else {
                        entry = new MenuEntry("综合资讯", InfoServiceMainView.class);
                    }
                    break;
                // 配置模式2
                case 1:
                    entry = new MenuEntry("综合资讯", HybridBrowserView.class);
                    break;
                // 配置模式3,
                case 2:
                    // For type 2 only info_data_mode decides: equal to TradeConstants.statusNone
                    // gives InfoServiceMainView, and anything else gives InfoExpandMainView titled
                    // 资讯产品. MenuSetFactory.mode does not change the result.
                    if (MenuSetFactory.mode == 2) {
                        if (AppCore.getInstance().getConfigManager().getString("info_data_mode").equals(TradeConstants.statusNone)) {
                            entry = new MenuEntry("综合资讯", InfoServiceMainView.class);
                        } else {
                            entry = new MenuEntry("资讯产品", InfoExpandMainView.class);
                        }
                    } else {
                        if (AppCore.getInstance().getConfigManager().getString("info_data_mode").equals(TradeConstants.statusNone)) {
                            entry = new MenuEntry("综合资讯", InfoServiceMainView.class);
                        } else {
                            entry = new MenuEntry("资讯产品", InfoExpandMainView.class);
                        }
                    }
                    break;
            }
        }
        return entry;
    }

    /**
     * Returns the shared static map itself, so any change a caller makes is seen by every other
     * user of the registry.
     */
    public Map<String, MenuEntry> getMenuMap() {
        return menuMap;
    }
}
