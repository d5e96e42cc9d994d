/*
 * Singleton that turns a trade request into a page route chosen by market. openTrade checks credit
 * support, then either resolves the market with an asynchronous stock query or parses it directly,
 * and calls navigate. navigate picks a route for HK-connect codes, options, funds, futures, the
 * 7168 market group or ordinary stocks. When an HK-connect code does not match the preferred
 * channel, the intent and context are held in fields and a query is sent through messageHandler.
 * openShanghaiHkTrade and openShenzhenHkTrade read currentStock and pendingContext, so both must
 * be set before either runs.
 */
package com.wellebex.winner.trade2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.PageRouter;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

import java.util.HashMap;
import java.util.Map;

public class TradeNavigator
{
    static TradeNavigator instance = new TradeNavigator();

    public static int defaultTabIndex;
    public static int defaultTradeType;

    /**
     * A static field written by the instance method setListener, so one listener is shared by
     * every caller.
     */
    public static TradeListener listener;

    BaseView homeView;

    private int currentIndex;

    /**
     * false selects the Shanghai route 1-21-39 and true selects the Shenzhen route 1-21-58. The
     * value persists between calls, so when neither menu key is configured, the previous choice
     * still applies.
     */
    boolean preferHk;

    Context pendingContext;

    /**
     * Holds the intent built for an HK-connect code while the limited query it triggered is
     * outstanding.
     */
    Intent pendingIntent;

    StockInfo currentStock;

    /**
     * Receives the limited-query responses sent from navigate.
     */
    protected ResultHandler messageHandler = new TradeMessageHandler(this);

    public static TradeNavigator getInstance()
    {
        return instance;
    }

    private TradeNavigator()
    {
        this.currentIndex = -1;

        this.preferHk = false;
    }

    /**
     * credit sets tradeType 1 and otherwise 3. buy chooses tab 0, page "2" and the -10/-3 targets.
     * For example, buy=false gives tab 1, page "1", target 1-21-30-11 and fallback 1-21-30-4.
     */
    final void navigate(Context context, StockInfo info, boolean credit, boolean buy,
            HashMap<String, String> extras)
    {
        ActivityStackManager.getInstance().setContext(context);

        Intent intent = new Intent();
        if (credit)
            intent.putExtra("tradeType", 1);
        else
            intent.putExtra("tradeType", 3);

        String stock2stockPageIndex = "2";
        String targetId = "1-21-30-10";
        String gotoTarget = "1-21-30-3";
        int tabIndex = 0;
        if (!buy)
        {
            tabIndex = 1;
            stock2stockPageIndex = "1";
            targetId = "1-21-30-11";
            gotoTarget = "1-21-30-4";
        }

        if (StringUtils.isHkStock(info.getStockItem()))
        {
            HashMap<String, MenuConfigItem> items = AppCore.getInstance().getCacheStore().getMenuMap();

            // Only Shanghai or Shenzhen HK-connect codes go on; any other HK code shows the
            // unsupported main-board message.
            if (StringUtils.isShenzhenHkCode(info.getStockItem().getCode()) || StringUtils.isShanghaiHkCode(info.getStockItem().getCode()))
            {
                // With both menus configured the market type decides; with only one, that one
                // wins; with neither, preferHk keeps its earlier value.
                if (items.containsKey("1-21-39") && items.containsKey("1-21-58"))
                {
                    if (StringUtils.isShanghaiHkMarket(info.getMarketType()))
                    {
                        this.preferHk = false;
                    }
                    else if (StringUtils.isShenzhenHkMarket(info.getMarketType()))
                    {
                        this.preferHk = true;
                    }
                }
                else if (items.containsKey("1-21-39"))
                {
                    this.preferHk = false;
                }
                else if (items.containsKey("1-21-58"))
                {
                    this.preferHk = true;
                }

                this.pendingContext = context;
                intent.putExtra("index", tabIndex);
                intent.putExtra("stock_key", info);
                intent.putExtra("trade_is_buy_key", buy);
                intent.putExtra("stock_key", info);
                // The page opens directly only when preference and code agree, for example a
                // Shanghai code with preferHk false. On a mismatch the intent is stashed and a
                // type-2 limited query is sent.
                if ((!this.preferHk) && (StringUtils.isShanghaiHkCode(info.getStockItem().getCode())))
                {
                    PageRouter.routeActivity(context, "1-21-39", intent);
                }
                else if ((this.preferHk) && (StringUtils.isShenzhenHkCode(info.getStockItem().getCode())))
                {
                    PageRouter.routeActivity(context, "1-21-58", intent);
                }
                else
                {
                    this.pendingIntent = intent;
                    TradeRequests.sendLimitedQuery(this.messageHandler, 2, info.getCodeInfo().toString());
                }
            }
            else
            {
                StringUtils.showMessage("不支持港股主板交易");
            }
        }
        else if (StringUtils.isOptionMarket(info.getMarketType()))
        {
            intent.putExtra("stock_key", info);
            intent.putExtra("trade_is_buy_key", buy);
            if (extras != null)
            {
                // Extras are copied before the fixed keys, so option_code, login_trade_type and
                // tradeType always override same-named entries. tradeType ends as 4 whatever
                // credit set earlier.
                for (Map.Entry<String, String> e : extras.entrySet())
                {
                    intent.putExtra(e.getKey(), e.getValue());
                }
            }
            intent.putExtra("option_code", info.getCodeInfo());
            intent.putExtra("login_trade_type", String.valueOf(4));
            intent.putExtra("tradeType", 4);
            PageRouter.routeActivity(context, "1-21-24-1-1", intent);
        }
        else if ((StringUtils.isFundMarket(info.getMarketType())) || (StringUtils.isOpenFundMarket(info.getMarketType())))
        {
            intent.putExtra("index", tabIndex);
            PageRouter.routeActivity(context, "1-21-4", intent);
        }
        else
        {
            if (StringUtils.isFuturesMarket(info.getMarketType()))
            {
                // Futures open page 2-8-3 only when the stored trade type is exactly "future".
                // That route gets a null intent, so no stock or extras are passed.
                String tradeTypeStr = AppCore.getInstance().getStorageManager().getTradeType();
                if (tradeTypeStr.equals("future"))
                    PageRouter.routeActivity(context, "2-8-3", null);
                else
                    StringUtils.showMessage("本版本暂不支持期货交易");
            }
            else if (7168 == (info.getMarketType() & 0xFF00))
            {
                MenuConfigItem menuInfo = AppCore.getInstance().getCacheStore().getMenuItem("1-21-30");
                if (menuInfo == null)
                {
                    StringUtils.showMessage("本版本暂不支持股转交易");
                }
                else
                {
                    // Here "index" is put as a String page index, unlike the int tab index used in
                    // the HK and fund branches.
                    intent.putExtra("index", stock2stockPageIndex);
                    intent.putExtra("stock_key", info);
                    intent.putExtra("trade_is_buy_key", buy);
                    // 7174 and 7175 go to targetId, 7180 goes to 1-21-30-1-2 for buy or
                    // 1-21-30-1-3 for sell, and every other code in the group goes to gotoTarget.
                    if ((7174 == info.getMarketType()) || (7175 == info.getMarketType()))
                        PageRouter.routeActivity(context, targetId, intent);
                    else if (info.getMarketType() == 7180)
                    {
                        String target;
                        if (!buy)
                            target = "1-21-30-1-3";
                        else
                            target = "1-21-30-1-2";
                        PageRouter.routeActivity(context, target, intent);
                    }
                    else
                    {
                        PageRouter.routeActivity(context, gotoTarget, intent);
                    }
                }
            }
            else
            {
                if (extras != null)
                {
                    for (Map.Entry<String, String> e : extras.entrySet())
                    {
                        intent.putExtra(e.getKey(), e.getValue());
                    }
                }
                // Ordinary stocks go to the order screen with extras added first, passing false
                // and -1.0 for the last two arguments.
                PageRouter.startStockOrder(context, info, intent, buy, false, -1.0D);
            }
        }
    }

    /**
     * Uses a fresh intent carrying only tradeType 1, so stock and buy extras from navigate are not
     * passed on. A Shenzhen code is refused here.
     */
    final void openShanghaiHkTrade()
    {
        Intent intent = new Intent();
        intent.putExtra("tradeType", 1);
        if (StringUtils.isShanghaiHkCode(this.currentStock.getStockItem().getCode()))
        {
            PageRouter.routeActivity(this.pendingContext, "1-21-39", intent);
        }
        else if (StringUtils.isShenzhenHkCode(this.currentStock.getStockItem().getCode()))
        {
            StringUtils.showMessage("此代码不允许做沪港通业务");
        }
        else
        {
            StringUtils.showMessage("不支持港股主板交易");
        }
    }

    /**
     * Mirrors openShanghaiHkTrade, opening 1-21-58 only for a Shenzhen code and refusing a
     * Shanghai code.
     */
    final void openShenzhenHkTrade()
    {
        Intent intent = new Intent();
        intent.putExtra("tradeType", 1);
        if (StringUtils.isShanghaiHkCode(this.currentStock.getStockItem().getCode()))
        {
            StringUtils.showMessage("此代码不允许做深港通业务");
        }
        else if (StringUtils.isShenzhenHkCode(this.currentStock.getStockItem().getCode()))
        {
            PageRouter.routeActivity(this.pendingContext, "1-21-58", intent);
        }
        else
        {
            StringUtils.showMessage("不支持港股主板交易");
        }
    }

    /**
     * Built once with the first context passed in. Later calls return the same view and ignore
     * their context, and the activity-stack context is set only on that first call.
     */
    public BaseView getHomeView(Context context)
    {
        if (this.homeView == null)
        {
            this.homeView = new TradeHomeView(context, "trade", null);
            ActivityStackManager.getInstance().setContext(context);
        }
        return this.homeView;
    }

    /**
     * The context argument is unused.
     */
    public void setListener(Context context, TradeListener listener)
    {
        this.listener = listener;
    }

    /**
     * Proceeds when the requested credit mode differs from TradeEntry.creditTradeEnabled, or when
     * session 3 exists. With the flag false, credited=true proceeds, while credited=false needs
     * session 3. A null or empty marketCode resolves the market with a type-0 query handled by
     * StockQueryHandler. Otherwise marketCode is parsed as an int, and a non-numeric value throws
     * NumberFormatException.
     */
    public void openTrade(Context context, String stockCode, String marketCode, boolean credited, boolean openMode, HashMap<String, String> extras)
    {
        boolean creditSupport = AppCore.getInstance().getStockDataManager().getSession(3) != null;
        if ((TradeEntry.creditTradeEnabled != credited) || (creditSupport))
        {
            if ((marketCode == null) || ("".equals(marketCode)))
            {
                TradeRequests.sendLimitedQuery(new StockQueryHandler(this, context, credited, openMode, extras), 0, stockCode);
            }
            else
            {
                StockInfo info = new StockInfo(new StockItem(stockCode, Integer.parseInt(marketCode)));
                navigate(context, info, credited, openMode, extras);
            }
        }
        else
            Toast.makeText(context, "暂不支持融资融券业务，如有疑问请咨询营业部", Toast.LENGTH_LONG).show();
    }

    public void register()
    {
        // A new RegisterHandler is registered on each call.
        NetworkSender.registerHandler(new RegisterHandler(this));
    }

    public void openAccountManager(Context context)
    {
        ActivityStackManager.getInstance().setContext(context);
        PageRouter.navigate(context, "account_manager");
    }

	/**
	 * 获取缓存的home view
	 */
	public BaseView getCachedHomeView() {
		// null until getHomeView has run once.
		return this.homeView;
	}

	/**
	 * 获取当前的选项卡索引
	 */
	public int getCurrentIndex() {
		return currentIndex;
	}
}
