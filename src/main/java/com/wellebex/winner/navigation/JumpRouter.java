/*
 * Routes menu and banner entries to screens. openMenuItem parses a forward-page URL, turns its
 * query parameters into intent extras, and lets login_flag divert the user to a login first.
 * Schemes starting with "http" open the web screen 1-825, while native and page URLs hand their
 * host to dispatchJump as a jump id. dispatchJump picks a screen for each id, some through the
 * web-view helpers. Two of those ids send a quote request whose reply ServiceImHandler turns into
 * a web page, using the static useServiceIm and currentTitle fields shared with it.
 */
package com.wellebex.winner.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.QuoteItemsExt;
import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.winner.application.menu.ViewMenuRegistry;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.model.WebParams;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JumpRouter {

    /**
     * Set by dispatchJump right after sending the quote request: false for 1-67 and true for 1-69.
     * ServiceImHandler reads it when the reply arrives to choose service_im_url or
     * account_analyse_url, so a later dispatch before the reply changes which URL is used.
     */
    static boolean useServiceIm = false;

    /**
     * Title of the last dispatched jump. It serves as the analytics label and as the web page
     * title that ServiceImHandler passes to openWebView.
     */
    static String currentTitle;


    /**
     * If any of the four keys cannot be read, the method returns null instead of a partly filled
     * item. openMenuItem does nothing when given null.
     */
    public static WebParams parseMenuItem(JSONObject jsonObject) {
        WebParams menuItem = new WebParams();

        try {
            menuItem.setImagePath(jsonObject.getString("image_path"));
            menuItem.setForwardPage(jsonObject.getString("forward_page"));
            menuItem.setMenuName(jsonObject.getString("menu_name"));
            menuItem.setMenuId(jsonObject.getString("menu_id"));
        } catch (Exception e) {
            menuItem = null;
        }

        return menuItem;
    }

    /**
     * One handler instance serves the replies for both 1-67 and 1-69.
     */
    private static Handler serviceUrlHandler = new ServiceImHandler();

    /**
     * Routes a jump id to a screen. Ids registered in ViewMenuRegistry are checked first, so
     * registering one of the special ids below would send it to showView instead. The string
     * checks call jumpId.equals, so jumpId must be present in extras.
     */
    private static void dispatchJump(Bundle extras,
                                     Context context) {
        String jumpId = extras.getString("jumpId");
        String title = extras.getString("title_name");

        currentTitle = title;

        // The analytics branches call tduEnable.equals, so the config key must be present when
        // they run. For 1-7, jumpId is tested first, which short-circuits the check.
        String tduEnable = AppCore.getInstance().getConfigManager()
                .getString("talkigdata_enable");

        if (ViewMenuRegistry.getInstance().getMenuMap().containsKey(jumpId)) {

            if (jumpId.equals("1-7") && tduEnable.equals("1")) {
                TCAgent.onEvent(context, "100005", currentTitle);

            }

            ViewNavigator.getInstance().showView(jumpId, extras);

        } else if (jumpId.equals("1-21-52")) {

            Intent intent = new Intent();
            intent.putExtra("tradeType", 1);
            intent.putExtra("isAccountEnable", true);
            // This branch resolves in three steps. A user who is not logged in goes to login 1-3
            // with 1-21-1 as the next screen. A logged-in user with no trade account goes to trade
            // login 1-21-1 with 1-21-4-14-7 as the next screen. Otherwise the user goes straight
            // to 1-21-4-14-7.
            if (AppCore.getInstance().getPreferences().needsLogin()) {

                intent.putExtra("next_activity_id", "1-21-1");
                ActivityNavigator.navigateWithIntent(context,
                        "1-3", intent);

            } else if (AppCore.getInstance().getStockDataManager().getCurrentAccount() == null) {
                intent.putExtra("next_activity_id", "1-21-4-14-7");
                ActivityNavigator.navigateWithIntent(context,
                        "1-21-1", intent);
            } else {
                ActivityNavigator.navigateWithIntent(context,
                        "1-21-4-14-7", intent);

            }

        } else if (jumpId.equals("1-21-4-6")) {

            if (tduEnable.equals("1")) {
                TCAgent.onEvent(context, "100005", currentTitle);

            }
            Intent intent = new Intent();
            intent.putExtra("tradeType", 1);
            intent.putExtra("index", 3);
            // The context is then cast to HsMainActivity to record the pending id "trade", so this
            // id can only be dispatched from that activity.
            TradeNavigator.routeActivity(context, "1-21-4", intent);

            ((HsMainActivity) context).setPendingJumpId("trade");
        } else if ("1-18-6".equals(jumpId)) {
            // Goes to 1-18 without passing any of the extras.
            ActivityNavigator.navigateTo(context, "1-18");

        } else if (jumpId.equals("1-64")) {

            if (tduEnable.equals("1")) {
                TCAgent.onEvent(context, "100006");

            }

            QuoteItemsExt quoteItems = AppCore
                    .getInstance().getQuoteItemsExt();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShow", true);
            // This bundle has no isNoWinnerTitle, so openWebViewWithBundle sends the page to
            // screen 1-65.
            openWebViewWithBundle(
                    quoteItems.getUrl("new_stock_calendar_url"),
                    "", false, bundle);
        } else if (jumpId.equals("1-65")) {

            QuoteItemsExt quoteItems = AppCore
                    .getInstance().getQuoteItemsExt();
            openWebView(
                    quoteItems.getUrl("select_stock_url"),
                    "", false);
        } else if (jumpId.equals("1-66")) {

            QuoteItemsExt quoteItems = AppCore
                    .getInstance().getQuoteItemsExt();
            openWebView(
                    quoteItems.getUrl("stock_school_url"),
                    "", false);

        } else if (jumpId.equals("1-63")) {


            QuoteItemsExt quoteItems = AppCore
                    .getInstance().getQuoteItemsExt();
            // 1-63 is the only web page here that keeps the caller's title_name; the others pass
            // an empty title.
            openWebView(
                    quoteItems.getUrl("app_integration_url"),
                    extras.getString("title_name"), false);

        } else if (jumpId.equals("2-38")) {

            if (tduEnable.equals("1")) {
                TCAgent.onEvent(context, "100005", currentTitle);

            }

            QuoteItemsExt quoteItems = AppCore
                    .getInstance().getQuoteItemsExt();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNoWinnerTitle", true);
            // Setting isNoWinnerTitle makes openWebViewWithBundle route to screen 2-38 instead of
            // 1-65.
            openWebViewWithBundle(
                    quoteItems.getUrl("store_list_url"),
                    "商城", false, bundle);

        } else if (jumpId.equals("1-67")) {
            if (tduEnable.equals("1")) {
                TCAgent.onEvent(context, "100005", currentTitle);

            }

            // 1-67 and 1-69 send the same request for a fixed stock code and differ only in
            // useServiceIm. The page is opened later by ServiceImHandler once the reply arrives.
            QuoteRequest quoteRequest = new QuoteRequest();
            quoteRequest.setStockItem(new StockItem("4352-1A0001"));
            NetworkSender.send(quoteRequest, serviceUrlHandler);
            useServiceIm = false;

        } else if (jumpId.equals("1-69")) {
            if (tduEnable.equals("1")) {
                TCAgent.onEvent(context, "100005", currentTitle);

            }

            QuoteRequest quoteRequest = new QuoteRequest();
            quoteRequest.setStockItem(new StockItem("4352-1A0001"));
            NetworkSender.send(quoteRequest, serviceUrlHandler);
            useServiceIm = true;

        } else if (jumpId.equals("1-60")) {
            if (tduEnable.equals("1")) {
                TCAgent.onEvent(context, "100005", currentTitle);

            }

            // A logged-in user who is registered, or whose config sets is_forbidden_reg, gets
            // MainActivity in mode 0 with the stored telephone. Anyone else is sent to login 1-3
            // with kaihu set to "true".
            if (!AppCore.getInstance().getPreferences().needsLogin()
                    && (AppCore.getInstance().getPreferences()
                    .isRegistered()
                    || AppCore
                    .getInstance().getConfigManager()
                    .getBoolean("is_forbidden_reg"))) {

                Intent intent = new Intent(context,
                        MainActivity.class);

                intent.putExtra("type", 0);
                intent.putExtra("mobileNo", AppCore.getInstance().getPreferences()
                        .getString("user_telephone"));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("kaihu", "true");
                ActivityNavigator.navigateWithIntent(context,
                        "1-3", intent);
            }
        } else if (jumpId.equals("1-62")) {
            if (tduEnable.equals("1")) {
                TCAgent.onEvent(context, "100005", currentTitle);

            }

            // Unlike 1-60, this opens MainActivity in mode 1 without checking login or
            // registration.
            Intent intent = new Intent(context,
                    MainActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("mobileNo", AppCore.getInstance().getPreferences()
                    .getString("user_telephone"));
            context.startActivity(intent);
        } else if (jumpId.equals("1-21-17-9")) {
            if (tduEnable.equals("1")) {
                TCAgent.onEvent(context, "100005", currentTitle);

            }
            Intent intent = new Intent();

            intent.putExtra("tradeType", 1);

            // As with 1-21-4-6, the context must be an HsMainActivity for the cast that follows.
            TradeNavigator.routeActivity(context, "1-21-17-9", intent);

            ((HsMainActivity) context).setPendingJumpId("trade");

        } else {
            Intent intent = new Intent();
            // These two ids go straight to ActivityNavigator with no trade-account check.
            // Non-string values become their toString form; for example, a boolean true becomes
            // "true".
            if (jumpId.equals("1-1-5") || jumpId.equals("1-1-6")) {
                // Every extra is copied as a string; a null extra value stays null.
                for (String key : extras.keySet()) {
                    intent.putExtra(key, extras.get(key) == null ? null : extras.get(key).toString());
                }
                ActivityNavigator.navigateWithIntent(context,
                        jumpId, intent);
            } else {
                for (String key : extras.keySet()) {
                    intent.putExtra(key, extras.get(key) == null ? null : extras.get(key).toString());
                }

                // Ids under 1-21 need a trade account. Without one, the user lands on trade login
                // 1-21-1, and the copied extras still include the requested jumpId.
                if (jumpId.startsWith("1-21")) {
                    if (AppCore.getInstance().getStockDataManager().getCurrentAccount() == null) {
                        TradeNavigator.navigateWithIntent(context,
                                "1-21-1", intent);
                    } else {
                        TradeNavigator.navigateWithIntent(context,
                                jumpId, intent);
                    }
                } else {
                    ActivityNavigator.navigateWithIntent(context,
                            jumpId, intent);

                }
            }
        }
    }

    /**
     * Only the link URL is copied into the WebParams, so no menu name is set for native or page
     * links. A null banner is ignored.
     */
    public static void openMessage(BannerItem bannerItem,
                                   Context context) {
        if (bannerItem != null) {
            WebParams menuItem = new WebParams();
            menuItem.setForwardPage(bannerItem.getLinkUrl());

            openMenuItem(menuItem, context);
        }
    }

    public static void open(BannerItem bannerItem, Context context) {
        openMessage(bannerItem, context);
    }

    public static void openMenuItem(WebParams menuItem, Context context) {

        if (menuItem != null) {
            String url = menuItem.getForwardPage();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                Uri uri = Uri.parse(url);
                if (TextUtils.isEmpty(uri.getScheme())) {
                    return;
                }
                String login_flag = null;
                Set<String> paramNames = uri.getQueryParameterNames();
                for (String key : paramNames) {
                    // login_flag is only read here and is never forwarded as an extra. For a
                    // repeated parameter, getQueryParameter returns the first value.
                    if (key.equals("login_flag")) {
                        login_flag = uri.getQueryParameter("login_flag");
                    } else {
                        intent.putExtra(key, uri.getQueryParameter(key));
                    }
                }

                // Flag 1 requires an app login, and flag 2 also requires a trade account; other
                // values are ignored. When a login is missing, user_active_mode 1 opens
                // UserLoginActivity directly and any other mode uses screen 1-3. In both cases the
                // requested page is not opened.
                if (!TextUtils.isEmpty(login_flag)) {
                    if (login_flag.equals("1")) {
                        if (AppCore.getInstance()
                                .getPreferences().needsLogin()) {
                            if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
                                intent.setClass(context,
                                        UserLoginActivity.class);
                                TradeNavigator.startActivityIntent(context,
                                        intent);
                            } else {
                                TradeNavigator.navigateWithIntent(
                                        context, "1-3", intent);
                            }
                            return;
                        }
                    } else if (login_flag.equals("2")) {
                        if (AppCore.getInstance()
                                .getPreferences().needsLogin()) {
                            if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
                                intent.setClass(context,
                                        UserLoginActivity.class);
                                TradeNavigator.startActivityIntent(context,
                                        intent);
                            } else {
                                TradeNavigator.navigateWithIntent(
                                        context, "1-3", intent);
                            }
                            return;
                        } else if (AppCore.getInstance().getStockDataManager().getCurrentAccount() == null) {
                            // no trade account yet: go to trade login first
                            intent.putExtra("icon_home_data", menuItem);
                            TradeNavigator.navigateWithIntent(
                                    context, "1-21-1", intent);
                            return;
                        }
                    }
                }

                // startsWith covers both http and https.
                if (uri.getScheme().startsWith("http")) {
                    intent.putExtra("url", url);
                    // Extra params are put after the query parameters and the url extra, so a key
                    // present in both takes the value from this map.
                    Map<String, String> map = menuItem.getExtraParams();
                    if (map != null) {
                        Iterator<String> iterator = map.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            intent.putExtra(key, map.get(key));
                        }
                    }
                    TradeNavigator.navigateWithIntent(context,
                            "1-825", intent);
                } else if (uri.getScheme().equals("native")
                        || uri.getScheme().equals("page")) {
                    // getExtras is null when the URL had no forwarded query parameters, hence the
                    // fresh bundle.
                    Bundle bundle = intent.getExtras();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("title_name", menuItem.getMenuName());
                    bundle.putString("jumpId", uri.getHost());
                    dispatchJump(bundle, context);

                }
            }
        }
    }

    /**
     * Common placeholders in the URL are replaced using the top activity's context. The caller's
     * bundle is added after url and title_name, so its keys override them.
     */
    private static void openWebViewWithBundle(String url,
                                              String title, Boolean noTitle, Bundle bundle) {
        Intent i = new Intent();
        i.putExtra("url", UrlBuilder.replaceCommonPlaceholders(
                ActivityStackManager.getInstance().getTopContext(), url
        ));
        i.putExtra("title_name", title);

        // no_title is added only when it is true; otherwise it is left absent.
        if (noTitle) {
            i.putExtra("no_title", noTitle);
        }

        if (bundle != null) {
            i.putExtras(bundle);
        }

        // getBoolean yields false when the key is absent. The extras are never null here because
        // url was already put.
        if (Boolean.valueOf(i.getExtras().getBoolean("isNoWinnerTitle"))) {
            TradeNavigator.navigateWithIntent(
                    ActivityStackManager.getInstance().getTopContext(),
                    "2-38", i);
        } else {
            TradeNavigator.navigateWithIntent(
                    ActivityStackManager.getInstance().getTopContext(),
                    "1-65", i);
        }
    }


    /**
     * Package-private so that ServiceImHandler can open its built URL. Unlike
     * openWebViewWithBundle, it always targets screen 1-65.
     */
    static void openWebView(String url,
                            String title, Boolean noTitle) {
        Intent i = new Intent();
        i.putExtra("url", UrlBuilder.replaceCommonPlaceholders(
                ActivityStackManager.getInstance().getTopContext(), url
        ));
        i.putExtra("title_name", title);

        if (noTitle) {
            i.putExtra("no_title", noTitle);
        }
        TradeNavigator.navigateWithIntent(
                ActivityStackManager.getInstance().getTopContext(),
                "1-65", i);
    }

}
