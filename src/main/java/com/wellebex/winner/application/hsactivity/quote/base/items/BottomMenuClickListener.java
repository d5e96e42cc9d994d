/*
 * Handles clicks from the bottom-bar and popup items of a quote screen that share one
 * BottomMenuView, and each view id picks a destination. The listener reads the stock, menuFlag and
 * popups held by that view. The reminder, detail, related-block and F10 items close moreMenuPopup
 * after acting, while the margin and ordinary trade items close marginMenuPopup. When the config
 * value read on every click equals "1", the detail, related-block and F10 items also report an
 * analytics event through TCAgent before navigating.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.cache.url.UrlConstants;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.navigation.UrlBuilder;
import com.wellebex.winner.trade2.TradeEntry;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

class BottomMenuClickListener implements View.OnClickListener {

    /**
     * The owning menu view. Its stock, menuFlag and both popups are read directly, so they must be
     * set up before any item is clicked.
     */
    final BottomMenuView menuView;

    BottomMenuClickListener(BottomMenuView popView) {
        this.menuView = popView;
    }

    @Override
    public void onClick(View v) {

        // Read on every click but compared to "1" only in the detail, related-block and F10 cases;
        // the reminder, margin and ordinary trade branches ignore it.
        String readEnable = AppCore.getInstance().getConfigManager()
                .getString("talkigdata_enable");

        switch (v.getId()) {
            case R.id.bmenu_tixing: {

                // A stock of an unsupported type only gets a toast. A null stock falls through to
                // the else branch and returns there without dismissing the popup.
                if (menuView.stock != null && !StringUtils.isSupportedType(menuView.stock.getType(), menuView.stock.getCategory())) {
                    StringUtils.showToast("该类型暂不支持提醒");
                } else {
                    if (menuView.stock == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("stock_key", menuView.stock);
                    intent.putExtra("is_from_stockdetail", true);
                    // Logged-in users get extras naming the next and source screens plus a remind
                    // flag. The user_active_mode config then decides between opening
                    // UserLoginActivity directly (mode 1) or routing to "1-3" through
                    // TradeNavigator.
                    if (AppCore.getInstance().getPreferences().isLoggedIn()) {// 判断是否登录过
                        intent.putExtra("next_activity_id", "1-21-1");
                        intent.putExtra("from_activity_id", "1-80");
                        intent.putExtra("my_remind", true);
                        if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
                            //前往登录页面
                            intent.setClass(v.getContext(), UserLoginActivity.class);
                            TradeNavigator.startActivityIntent(v.getContext(), intent);
                        } else {
                            TradeNavigator.navigate(v.getContext(), "1-3", intent);
                        }
                    } else {
                        // Without a login, a cached account id sends the user to screen "1-80"
                        // with that account. With no account info the intent goes to "1-21-1"
                        // instead, tagged with "1-80" as its source.
                        AccountInfo info = AppCore.getInstance().getStockDataManager().getAccountInfo();
                        if (info != null) {
                            intent.putExtra("login_account", info.getAccountId());
                            ActivityNavigator.navigateWithIntent(
                                    menuView.getContext(), "1-80", intent);
                        } else {
                            intent.putExtra("from_activity_id", "1-80");
                            TradeNavigator.navigate(menuView.getContext(),
                                    "1-21-1", intent);
                        }
                    }

                }
                // 点完后关闭弹出框
                menuView.moreMenuPopup.dismiss();
                break;
            }
            case R.id.widget_menu_mingxi:
                if (readEnable.equals("1")) {
                    TCAgent.onEvent(v.getContext(),"200022","明细");
                }
                // menuFlag 0 opens the standard tick detail. Any other value opens
                // ChengjiaomingxiActivity and passes menuFlag as per_hand, so a flag of 100
                // arrives as per_hand 100.
                if (menuView.menuFlag == 0) {
                    // The cast requires the menu view's context to be an Activity, and the
                    // related-block case below relies on the same.
                    ActivityNavigator.openTickDetail((Activity) menuView.getContext(), menuView.stock);
                } else {
                    Intent intent = new Intent(menuView.getContext(), ChengjiaomingxiActivity.class);
                    intent.putExtra("stock_key", menuView.stock);
                    intent.putExtra("info_site", "FA");
                    intent.putExtra("per_hand", menuView.menuFlag);
                    ActivityNavigator.navigateWithIntent(menuView.getContext(),
                            "1-6-4", intent);
                }
                // 点完后关闭弹出框
                menuView.moreMenuPopup.dismiss();
                break;

            case R.id.widget_menu_guanlianbankuai:
                if (readEnable.equals("1")) {
                    TCAgent.onEvent(v.getContext(),"200022","关联板块");
                }
                ActivityNavigator.openStockBlock((Activity) menuView.getContext(), menuView.stock);
                // 点完后关闭弹出框
                menuView.moreMenuPopup.dismiss();
                break;

            case R.id.widget_menu_f10:
                if (readEnable.equals("1")) {
                    TCAgent.onEvent(v.getContext(),"200022","F10");
                }
                Intent intent = new Intent();
                // The F10 address is built from the url template and the stock, then passed
                // through replaceMarketType before screen "1-90" shows it titled F10.
                String f10Url = UrlBuilder.buildUrl(menuView.getContext(),
                        UrlConstants.f10Url, menuView.stock);
                f10Url = menuView.replaceMarketType(f10Url);
                intent.putExtra("key_url", f10Url);
                intent.putExtra("activity_title_key", "F10");
                ActivityNavigator.navigateWithIntent(menuView.getContext(),
                        "1-90", intent);
                menuView.moreMenuPopup.dismiss();
                break;


            case R.id.widget_menu_rzmr: {
                // Switches the menu view to margin mode before routing. Both margin items send
                // tradeType 3 and the stock, and differ only in the route: "1-21-9-2-1" here and
                // "1-21-9-3-1" for the next item.
                menuView.setTradeTypeMargin();
                HashMap<String, String> extras = new HashMap<String, String>();
                extras.put("ignore_rong", "true");
                Intent rzmr = new Intent();
                rzmr.putExtra("tradeType", 3);
                rzmr.putExtra("stock_key", menuView.stock);
                TradeNavigator.routeActivity(menuView.getContext(),
                        "1-21-9-2-1", rzmr);
                menuView.marginMenuPopup.dismiss();

            }

            break;
            case R.id.widget_menu_rqmc: {

                menuView.setTradeTypeMargin();
                HashMap<String, String> extras = new HashMap<String, String>();
                extras.put("ignore_rong", "true");
                Intent rqmc = new Intent();
                rqmc.putExtra("tradeType", 3);
                rqmc.putExtra("stock_key", menuView.stock);
                TradeNavigator.routeActivity(menuView.getContext(),
                        "1-21-9-3-1", rqmc);
                menuView.marginMenuPopup.dismiss();
            }
            break;
            case R.id.widget_menu_commonbuy: {

                // Ordinary trade items reset the menu to normal mode and open trading by symbol
                // and by the numeric type converted to text. The stock must be non-null here
                // because its symbol and type are read directly. Buy and sell differ only in the
                // fifth argument, true here and false below.
                menuView.setTradeTypeNormal();
                TradeEntry.getInstance().openTrade(menuView.getContext(),
                        menuView.stock.getSymbol(), menuView.stock.getType() + "", false,
                        true, null);
                menuView.marginMenuPopup.dismiss();

            }
            break;
            case R.id.widget_menu_commonsell: {

                menuView.setTradeTypeNormal();
                TradeEntry.getInstance().openTrade(menuView.getContext(),
                        menuView.stock.getSymbol(), menuView.stock.getType() + "", false,
                        false, null);
                menuView.marginMenuPopup.dismiss();
            }
            break;


            default:
                break;
        }
    }
}
