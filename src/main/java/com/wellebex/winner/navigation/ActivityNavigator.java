/*
 * Routes screen requests to menu ids. Helpers put stock, trade and info data into an Intent under
 * fixed keys and pass it through navigateWithIntent to navigateToActivity. That method resolves
 * the id through MenuRegistry, drops hidden or unregistered ids, throttles repeated launches and
 * starts the registered Activity. Stock screens go through openStockActivity, which maps the
 * requested class to an id after canOpenActivity checks the stock's market against
 * specialActivities. Trade screens go through navigateTradeActivity, which picks the id from the
 * current account's type; when the target needs another account type, loginThenNavigate switches
 * accounts or opens login. All shared state is static: the last launched class and time, the
 * restricted-screen list and the cached trade packet.
 */
package com.wellebex.winner.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellebex.sdk.common.biz.packet.DataPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidgetSetting;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.quote.contract.ContractActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.StockDDEActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.NetVoteMotionGuangDa;
import com.wellebex.winner.application.menu.ActivityStructHolder;
import com.wellebex.winner.application.menu.MenuItem;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity Navigator
 */
public class ActivityNavigator {

    /**
     * Class and time of the latest launch that passed the guard in navigateToActivity; together
     * they let it drop a second request for the same class that comes within 500 ms.
     */
    private static Class<? extends Activity> lastActivityClass;
    /**
     * While this is null, getTradeInfo returns null whatever account type is asked for.
     */
    private static DataPacket cachedTradeInfo = null;
    private static long lastJumpTime = 0;
    /**
     * Screens that canOpenActivity restricts by market; any class outside this list passes its
     * checks for every stock.
     */
    static ArrayList<Class> specialActivities = new ArrayList<Class>();

    static {
        specialActivities.add(ChengjiaomingxiActivity.class);
        specialActivities.add(NewF10QuoteActivity.class);
        specialActivities.add(StockBlockActivity.class);
        specialActivities.add(StockInformationMoreActivity.class);
        specialActivities.add(StockDDEActivity.class);
    }

    /**
     * Returns the one shared packet after pointing its index at accountType, e.g. getTradeInfo(2)
     * moves the index to 2 for every later reader too, while -1 leaves the current index
     * unchanged.
     */
    public static DataPacket getTradeInfo(int accountType) {
        if (cachedTradeInfo == null) {
            return null;
        }
        if (accountType != -1)
            cachedTradeInfo.setIndex(accountType);
        return cachedTradeInfo;
    }

    /**
     * 打开个股对应的界面
     */
    public static void openStockPage(Activity fromActivity,
                                     StockInfo stockInfo) {

        Intent intent = new Intent();
        // Only the menu id decides which screen opens, so the stock reaches whatever class the
        // registry holds for that id.
        intent.putExtra("stock_key", stockInfo);
        ActivityNavigator.navigateWithIntent(fromActivity, "1-23-1", intent);
    }

    /**
     * 查看个股的分时走势
     */
    public static void openFenshiDetail(Activity fromActivity,
                                        StockInfo stockInfo, boolean porrait) {
        Intent intent = new Intent();
        intent.putExtra("stock_key", stockInfo);
        // porrait is passed to the receiving screen under fenshi_detail_key.
        intent.putExtra("fenshi_detail_key", porrait);
        ActivityNavigator.navigateWithIntent(fromActivity, "1-6-2", intent);
    }

    /**
     * 打开个股的资料界面
     */
    public static void openFinanceInfo(Activity fromActivity,
                                       String activityId, StockInfo stockInfo) {
        Intent intent = new Intent();
        intent.putExtra("stock_key", stockInfo);
        intent.putExtra("info_site", "FA");
        // The caller supplies the menu id, and the call skips navigateWithIntent's logging, going
        // straight to a plain launch that returns no result.
        ActivityNavigator.navigateToActivity(fromActivity, activityId, intent,
                false, false);
    }

    /**
     * 回到启动界面
     */
    public static void startSplash(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-Activity context start the splash; CLEAR_TOP closes activities above
        // an existing splash in the task, and EXCLUDE_FROM_RECENTS keeps the task out of the
        // recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        AppLog.log("WinnerApplication", "startSplash");
        context.startActivity(intent);
    }

    /**
     * Does nothing, without logging, when the context or the intent is null.
     */
    public static void startActivityIfPossible(Context context, Intent intent) {
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 打开行情详细界面
     */
    public static void openStockDetail(Context context, StockInfo stockInfo) {
        ActivityNavigator.openStockActivity(context, StockDetailActivity.class,
                stockInfo);
    }

    public static void openTradeOrder(final Context context,
                                      final StockInfo stockInfo, Intent intent, final boolean isBuy,
                                      final boolean isMarket, double price) {
        // A null intent is replaced so callers may pass none; a supplied intent is filled in
        // place.
        if (intent == null) {
            intent = new Intent();
        }
        // index is 0 for buy and 1 for sell, the same choice trade_is_buy_key carries as a
        // boolean.
        intent.putExtra("index", isBuy == true ? 0 : 1);
        // A stock with code type 0 is not attached, so the order screen gets no stock_key.
        if (stockInfo.getCodeType() != 0) {
            intent.putExtra("stock_key", stockInfo);
        }
        intent.putExtra("trade_is_buy_key", isBuy);

        // Prices at or below 1e-05 are not sent, e.g. 10.5 is stored under stock_price_key while
        // 0.0 leaves that key absent.
        if (1e-05 < price) {
            intent.putExtra("stock_price_key", price);
        }
        intent.putExtra("trade_is_market_key", isMarket);

        // When the configured default trade type is "3", buy and sell get separate ids; any other
        // value uses the common id. The config value must not be null here.
        if (AppCore.getInstance().getConfigManager().getValue("hs_setting_default_trade_type")
                .equals(String.valueOf(3))
                ) {
            if (isBuy == true) {
                ActivityNavigator.navigateTradeActivity(context, "1-21-9-2-1",
                        intent);
                return;
            } else {
                ActivityNavigator.navigateTradeActivity(context, "1-21-9-3-1",
                        intent);
                return;
            }
        }

        ActivityNavigator.navigateTradeActivity(context, "1-21-4", intent);

    }

    public static void openStockActivity(Context context, Class<? extends Activity> activityClass, StockInfo stockInfo) {
        // navigateToActivity replaces this class with the one registered for the chosen id before
        // launching, so activityClass only selects the id.
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("stock_key", stockInfo);
        intent.putExtra("info_site", "FA");
        // If the stock's market forbids this screen, the request falls back to id "1-6" with the
        // same extras.
        if (!canOpenActivity(stockInfo, activityClass)) {
            ActivityNavigator.navigateWithIntent(context, "1-6", intent);
        } else {
            // Checks run in this order and the first matching superclass wins; a class matching
            // none of them opens nothing.
            if (StockDetailActivity.class.isAssignableFrom(activityClass)) {
                ActivityNavigator.navigateWithIntent(context, "1-6", intent);
            } else if (ChengjiaomingxiActivity.class.isAssignableFrom(activityClass)) {
                ActivityNavigator.navigateWithIntent(context, "1-6-4", intent);
            } else if (NewF10QuoteActivity.class.isAssignableFrom(activityClass) || NetVoteMotionGuangDa.class.isAssignableFrom(activityClass)) {
                ActivityNavigator.navigateWithIntent(context, "1-6-5", intent);
            } else if (IndexWidgetSetting.class.isAssignableFrom(activityClass)) {
                ActivityNavigator.navigateWithIntent(context, "1-4-1", intent);
            } else if (ColligateActivity.class.isAssignableFrom(activityClass)) {
                ActivityNavigator.navigateWithIntent(context, "1-6-1", intent);
            } else if (StockDDEActivity.class.isAssignableFrom(activityClass)) {
                ActivityNavigator.navigateWithIntent(context, "1-23-1", intent);
            } else if (StockBlockActivity.class.isAssignableFrom(activityClass)) {
                ActivityNavigator.navigateWithIntent(context, "1-6-6", intent);
            } else if (StockInformationMoreActivity.class.isAssignableFrom(activityClass)) {
                ActivityNavigator.navigateWithIntent(context, "1-92", intent);
            }
        }

    }

    /**
     * 跳至某个主菜单
     */
    public static void navigateTo(Context context, String activityName) {
        // A null intent makes navigateToActivity create an empty one.
        navigateWithIntent(context, activityName, null);
    }

    /**
     * 跳至，带参数
     */
    public static void navigateWithIntent(Context context, String activityId,
                                          Intent intent) {
        // context must not be null, because its class name is logged before any check.
        AppLog.log("from:" + context.getClass().getSimpleName(), "to:"
                + activityId);
        navigateToActivity(context, activityId, intent, true, false);
    }

    /**
     * 打开某个能打开的界面，带回调结果
     */
    public static void navigateToActivity(Context context,
                                          String activityId, Intent intent,
                                          boolean showNetError, boolean forResult) {
        AppLog.log("toActivityId............" + activityId);
        // With no NetworkSender instance, the app goes back to the splash screen instead of
        // opening the target.
        if (NetworkSender.getInstance() == null) {
            ActivityNavigator.startSplash(context);
            return;
        }
        // 没有titles参数时，使用配置中的默认值
        if ("1-18".equals(activityId)) {
            if (intent == null) {
                intent = new Intent();
            }

            // An explicit titles extra is kept; only a missing one is filled from
            // xninfo_market_type.
            if (intent.getStringExtra("titles") == null) {
                intent.putExtra("titles", AppCore.getInstance()
                        .getConfigManager()
                        .getValue("xninfo_market_type"));
            }
        }
        MenuRegistry menuRegistry = MenuRegistry.getInstance();
        //验证该界面是否被隐藏
        if (AppCore.getInstance().getStorageManager().isHidden(activityId)) {
            return;
        }

        if (intent == null) {
            intent = new Intent();
        }

        // For app_type "xsdzq", the ids 1-21-5-7, 1-21-5-17 and 1-21-5-18 each get their own
        // query_flag value.
        if (AppCore.getInstance().getConfigManager().getValue("app_type").equals("xsdzq")) {
            if (activityId.equals("1-21-5-7")) {
                intent.putExtra("query_flag", "today_type");
            } else if (activityId.equals("1-21-5-17")) {
                intent.putExtra("query_flag", "open_type");
            } else if (activityId.equals("1-21-5-18")) {
                intent.putExtra("query_flag", "fen_type");
            }

        }

        if (AppCore.getInstance().getConfigManager().getValue("app_type").equals("xsdzq")) {
            if (activityId.equals("1-21-5-7")) {
                intent.putExtra("query_flag", "today_type");
            } else if (activityId.equals("1-21-5-17")) {
                intent.putExtra("query_flag", "open_type");
            } else if (activityId.equals("1-21-5-18")) {
                intent.putExtra("query_flag", "fen_type");
            }

        }

        MenuItem item = menuRegistry.findItem(activityId);
        if (context instanceof ActivityStructHolder) {
            ((ActivityStructHolder) context).getActivityStruct();
        }
        // An id missing from the registry shows a configuration-error toast and opens nothing.
        if (item == null) {
            StringUtils.showToast("Macs配置错误");
            return;
        }

        Class<? extends Activity> activityClass = item.getActivityClass();
        // 防止点击过快启动相同的activity
        if (lastActivityClass != null && lastActivityClass == activityClass) {
            long now = System.currentTimeMillis();
            if (now - lastJumpTime < 500) {
                return;
            }
        }
        lastActivityClass = activityClass;
        // Each launched intent carries its own menu id, overwriting any activity_id extra put in
        // earlier.
        intent.putExtra("activity_id", activityId);

        // A collection is requested when more than 66% of the current heap is free, e.g. 70 MB
        // free of 100 MB gives 0.7.
        if (Runtime.getRuntime().freeMemory()
                / (float) Runtime.getRuntime().totalMemory() > 0.66) {
            System.gc();
        }

        // The time is recorded even when the context below cannot launch, so a following identical
        // request is still throttled.
        lastJumpTime = System.currentTimeMillis();

        // Only an Activity context launches; any other context ends the request here with nothing
        // started. Result launches use request code 1.
        if (context != null && context instanceof Activity) {
            if (forResult) {
                intent.setClass(context, activityClass);
                ((Activity) context).startActivityForResult(intent, 1);
            } else {
                intent.setClass(context, activityClass);
                ((Activity) context).startActivity(intent);
            }


        }
    }

    public static void openInfoDetail(final Context context,
                                      String summary_content, String title, String info_date,
                                      String info_serial, String index_no, String attach_num) {
        final Intent intent = new Intent();
        // The receiving screen must read these exact keys, including atattch_num.
        intent.putExtra("content_title_key", title);
        intent.putExtra("info_date", info_date);
        intent.putExtra("summary_key", summary_content);
        intent.putExtra("info_serial", info_serial);
        intent.putExtra("index_no", index_no);
        intent.putExtra("atattch_num", attach_num);
        ActivityNavigator.navigateWithIntent(context, "1-18-2", intent);
    }

    public static void openPage(final Context context, String title,
                                short pageMarket) {
        final Intent intent = new Intent();
        // pageMarket is stored as a short extra, so the receiver must read it with getShortExtra.
        intent.putExtra("page_market", pageMarket);
        intent.putExtra("page_title", title);
        ActivityNavigator.navigateWithIntent(context, "1-13", intent);
    }

    /**
     * 切换到已登录的对应类型账号，没有时跳转到登录界面
     *
     * @return 是否找到已登录的对应账号
     */
    public static boolean loginThenNavigate(final Context context,
                                            final int tradeType, int categoryId,
                                            final String activityId, final Intent intent) {
        boolean hasLoginAccount = false;

        final List<AccountInfo> accountArray = AppCore.getInstance()
                .getStockDataManager().getAccounts();

        // The first account whose trade type value equals tradeType becomes current; later matches
        // are ignored.
        for (int i = 0, size = accountArray.size(); i < size; i++) {
            AccountInfo account = accountArray.get(i);
            if (account.getTradeType().getValue() == tradeType) {
                AppCore.getInstance().getStockDataManager().setCurrentAccount(account);
                hasLoginAccount = true;
                break;
            }
        }

        // With no match, the caller's intent, which must be non-null, opens login at id "1-21-1"
        // with the category and the id to continue to afterwards.
        if (!hasLoginAccount) {
            intent.putExtra("login_trade_type", String.valueOf(categoryId));
            intent.putExtra("next_activity_id", activityId);
            ActivityNavigator.navigateWithIntent(context, "1-21-1", intent);
        }
        return hasLoginAccount;
    }

    private static boolean canOpenActivity(StockInfo stockInfo,
                                           Class<? extends Activity> activityClass) {
        // The code-type test comes first: when codeType & 0xff00 equals 8960, every special screen
        // is refused whatever the market.
        int levelOrType = stockInfo.getCodeType();
        if ((levelOrType & 0xff00) == 8960) {
            return specialActivities.contains(activityClass) ? false : true;
        }
        // E.g. a futures or option stock may open the tick screen ChengjiaomingxiActivity but not
        // StockDDEActivity; a stock-market stock with sub type 0 may open only StockDDEActivity
        // among the special screens.
        if (stockInfo.getCodeInfo().getMarket() == StringUtils.MARKET_FUTURES) {
            return specialActivities.contains(activityClass) == false
                    || activityClass == ChengjiaomingxiActivity.class;
        }
        if (stockInfo.getCodeInfo().getMarket() == StringUtils.MARKET_STOCK
                && stockInfo.getCodeInfo().getSubType() == 0) {
            return specialActivities.contains(activityClass) == false
                    || activityClass == StockDDEActivity.class;
        }
        if (stockInfo.getCodeInfo().getMarket() == StringUtils.MARKET_OPTION) {
            return specialActivities.contains(activityClass) == false
                    || activityClass == ChengjiaomingxiActivity.class;
        }
        // Markets not tested above allow every screen.
        return true;
    }

    /**
     * @see StockInfo
     */
    public static void openContract(Activity activity, StockInfo stockInfo) {
        openStockActivity(activity, ContractActivity.class, stockInfo);
    }

    public static void openTradeHome(Context context) {
        // A null id lets navigateTradeActivity choose the default id for the current account type.
        ActivityNavigator.navigateTradeActivity(context, null, null);
    }

    public static void openTickDetail(Context activity, StockInfo stockInfo) {
        openStockActivity(activity, ChengjiaomingxiActivity.class, stockInfo);
    }

    public static void navigateTradeActivity(Context context, String activityId,
                                             Intent intent) {
        AccountInfo account = AppCore.getInstance().getStockDataManager()
                .getCurrentAccount();
        if (intent == null) {
            intent = new Intent();
        }

        // With no current account the request goes to activation or login, carrying
        // next_activity_id. When activation is enabled, a null target becomes "1-21-1", and
        // user_active_mode 1 opens UserLoginActivity directly instead of id "1-3".
        if (account == null) {
            if (AppCore.getInstance().getPreferences().isUserActivationEnabled() == true) {
                intent.putExtra("next_activity_id", activityId == null ? "1-21-1" : activityId);
                if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
                    intent.setClass(context, UserLoginActivity.class);
                    TradeNavigator.startActivityIntent(context, intent);
                } else {
                    ActivityNavigator.navigateWithIntent(context, "1-3", intent);
                }
            } else {
                intent.putExtra("next_activity_id", activityId);
                ActivityNavigator.navigateWithIntent(context, "1-21-1", intent);
            }
            return;
        }
        boolean isExchageAccount = account.isExchangeAccount();
        // Exchange accounts route through id "5-1"; a null target is first replaced by the default
        // for the account type.
        if (isExchageAccount) {
            if (activityId == null) {
                if (account.isNormalAccount()) {
                    activityId = "1-21-4";
                } else if (account.isHkAccount()) {
                    activityId = "2-6";
                } else if (account.isCreditAccount()) {
                    activityId = "1-21-9";
                } else if (account.isFutureAccount()) {
                    activityId = "1-21-24";
                } else {
                    activityId = "1-21-4";
                }
            }
            intent.putExtra("activity_id", activityId);
            ActivityNavigator.navigateWithIntent(context, "5-1", intent);
            return;
        }
        // Other accounts with a null or empty id open their type's default: normal and
        // unrecognized types get "1-21-4", HK gets "2-6", credit gets "1-21-9" and futures gets
        // "1-21-24", with normal tested first.
        if (activityId == null || activityId.equals("")) {
            if (account.isNormalAccount()) {
                activityId = "1-21-4";
            } else if (account.isHkAccount()) {
                activityId = "2-6";
            } else if (account.isCreditAccount()) {
                activityId = "1-21-9";
            } else if (account.isFutureAccount()) {
                activityId = "1-21-24";
            } else {
                activityId = "1-21-4";
            }
            ActivityNavigator.navigateWithIntent(context, activityId, intent);
            return;
        }
        // 当前账号类型不符时，先切换到对应账号或进入登录界面
        boolean hasAccount;
        // Each branch below covers a target that needs a different account type, e.g. an HK
        // account asking for "1-21-5-3" matches this first branch and switches to a type-1
        // account.
        if ((activityId.startsWith("1-21-5")
                || activityId.startsWith("1-21-11")) && !account.isNormalAccount()) {
            hasAccount = loginThenNavigate(context, 1, 1, activityId, intent);
        } else if ((activityId.equals("1-21-4-1")
                || activityId.equals("1-21-4-2"))
                && account.getTradeType().getValue() != intent.getIntExtra("tradeType", -1)) {
            // The tradeType extra picks the account: 3 selects type 3, and anything else selects
            // type 1, including a missing extra read as -1.
            if (intent.getIntExtra("tradeType", -1) == 3) {
                hasAccount = loginThenNavigate(context, 3, 3, activityId, intent);
            } else {
                hasAccount = loginThenNavigate(context, 1, 1, activityId, intent);
            }
        } else if (activityId.startsWith("1-21-24") && !account.isFutureAccount()) {
            hasAccount = loginThenNavigate(context, 4, 4, activityId, intent);
        } else if (activityId.equals("1-21-39") && !account.isNormalAccount()) {
            hasAccount = loginThenNavigate(context, 1, 1, activityId, intent);
        } else if (activityId.startsWith("1-21-30") && !account.isNormalAccount()) {
            hasAccount = loginThenNavigate(context, 1, 1, activityId, intent);
        } else if (activityId.startsWith("2-8-3") && !account.isHkAccount()) {
            hasAccount = loginThenNavigate(context, 2, 2, activityId, intent);
        } else {

            // The current account fits: for credit accounts, 1-21-4-1 and 1-21-4-2 are remapped to
            // 1-21-9-1-1 and 1-21-9-1-2.
            if (account.isCreditAccount()) {
                if (activityId.equals("1-21-4-1")) {
                    activityId = "1-21-9-1-1";
                } else if (activityId.equals("1-21-4-2")) {
                    activityId = "1-21-9-1-2";
                }
            }
            // Except for 1-21-6-1 and 1-21-6-2, the screen gets its cached title, and its own id
            // as fromActivity.
            if (!activityId.equals("1-21-6-1") && !activityId.equals("1-21-6-2")) {
                intent.putExtra("title", AppCore.getInstance()
                        .getCacheStore().getTitle(activityId));
                intent.putExtra("fromActivity", activityId);
            }

            ActivityNavigator.navigateWithIntent(context, activityId, intent);
            return;
        }

        // A found account is now current, so the credit remap checks that account; otherwise the
        // login screen is already open and nothing more happens.
        if (hasAccount) {
            if (AppCore.getInstance().getStockDataManager().getCurrentAccount().isCreditAccount()) {
                if (activityId.equals("1-21-4-1")) {
                    activityId = "1-21-9-1-1";
                } else if (activityId.equals("1-21-4-2")) {
                    activityId = "1-21-9-1-2";
                }
            }
            intent.putExtra("title", AppCore.getInstance().getCacheStore()
                    .getTitle(activityId));
            ActivityNavigator.navigateWithIntent(context, activityId, intent);
        }
    }

    public static void openF10(Activity activity, StockInfo stockInfo) {
        openStockActivity(activity, NewF10QuoteActivity.class, stockInfo);
    }

    public static void openInformationMore(Context activity, StockInfo stockInfo) {
        openStockActivity(activity, StockInformationMoreActivity.class, stockInfo);
    }

    public static void openStockDetailOrIndex(Activity activity, StockInfo stockInfo) {
        // An IndexWidgetSetting caller passes its own class, so openStockActivity chooses the
        // target from that class rather than from the stock detail screen.
        if (activity instanceof IndexWidgetSetting) {
            openStockActivity(activity, activity.getClass(), stockInfo);
        } else {
            openStockActivity(activity, StockDetailActivity.class, stockInfo);
        }
    }

    public static void openStockDde(Context context, StockInfo stockInfo) {
        openStockActivity(context, StockDDEActivity.class, stockInfo);
    }

    public static void openStockBlock(Context context, StockInfo stockInfo) {
        openStockActivity(context, StockBlockActivity.class, stockInfo);
    }

}
