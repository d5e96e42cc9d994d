/*
 * Handles the confirm dialog for switching to an account picked in the switch-session list. On the
 * positive button, an account that is already logged in becomes current, is remembered in the
 * config store, and has its home tab selected. An account not yet logged in is sent to the login
 * page with its details as extras. Both paths then dismiss the dialog and finish the activity; the
 * negative button only dismisses, and any other value does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.cache.HomeViewCache;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.TradeNavigator;

import java.util.List;

class SwitchSessionDialogListener implements DialogInterface.OnClickListener {
    final SwitchSessionActivity activity;

    SwitchSessionDialogListener(SwitchSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        if (which == -1) {
            // selectedPosition must be a valid adapter index when the button is pressed.
            TradeAccountItem selected = this.activity.accountAdapter.getItem(this.activity.selectedPosition);
            if (selected.isLoggedIn()) {
                List<AccountInfo> accounts = AppCore.getInstance().getStockDataManager().getAccounts();
                // With a null or empty account list, or with no match, the current account stays
                // as it was and control falls through to dismissing and finishing.
                if (accounts != null && accounts.size() > 0) {
                    int count = accounts.size();
                    for (int i = 0; i < count; ++i) {
                        int index = i;
                        AccountInfo account = accounts.get(index);
                        // An account matches when its branch trade type, turned into a string,
                        // equals the selection's and either its client id or its fund account
                        // equals the selected account; the first match ends the loop.
                        if (String.valueOf(accounts.get(index).getBranch().getTradeType()).equals(selected.getTradeType())) {
                            if (account.getClientId().equals(selected.getAccount())
                                    || account.getFundAccount().equals(selected.getAccount())) {
                                AppCore.getInstance().getStockDataManager().setCurrentAccount(account);
                                if ("1".equals(AppCore.getInstance().getConfigManager().getConfig("priceremind_enable"))) {
                                    // With price reminders enabled, the push alias is set to the
                                    // new account's client id.
                                    JPushInterface.setAlias(AppCore.getInstance().getContext(), 9999, account.getClientId());
                                }
                                ConfigStore cs = ConfigStore.getInstance(this.activity.getApplicationContext());
                                // Locking the store and wrapping the writes in one transaction
                                // commits the four remembered values together.
                                synchronized (cs) {
                                    cs.getDatabase().beginTransaction();
                                    // The key suffix is the trade type's position in the trade
                                    // type list, not the type itself. For example, with types [1,
                                    // 3, 4] and selection "3", the keys become remember1, account1
                                    // and acctype1, and tradetype is saved as "1". If nothing
                                    // matches, the raw type string is kept as the suffix.
                                    String tradeType = selected.getTradeType();
                                    List<AccountBranch> aids = AppCore.getInstance().getStockDataManager()
                                            .getTradeTypes();
                                    int aidCount = aids.size();
                                    for (int j = 0; j < aidCount; ++j) {
                                        if (tradeType.equals(String.valueOf(aids.get(j).getTradeType()))) {
                                            tradeType = String.valueOf(j);
                                            break;
                                        }
                                    }
                                    cs.saveValue("remember" + tradeType, "true", null);
                                    cs.saveValue("account" + tradeType, selected.getAccount(), null);
                                    cs.saveValue("acctype" + tradeType, selected.getAccountType(), null);
                                    cs.saveValue("tradetype", String.valueOf(tradeType), null);

                                    cs.getDatabase().setTransactionSuccessful();
                                    cs.getDatabase().endTransaction();
                                }
                                this.activity.finish();

                                // Trade type "1" selects tab 0, "3" tab 1 and "4" tab 2; any other
                                // type keeps tab 0.
                                int tabIndex = 0;
                                if (selected.getTradeType().equals("1")) {
                                    tabIndex = 0;
                                } else if (selected.getTradeType().equals("3")) {
                                    tabIndex = 1;
                                } else if (selected.getTradeType().equals("4")) {
                                    tabIndex = 2;
                                }

                                // The cached home view is cast to TradeHomeView, so it must be
                                // that type when this runs.
                                TradeHomeView tc = (TradeHomeView) HomeViewCache.getInstance()
                                        .getCachedHomeView();
                                tc.selectTab(tabIndex);
                                break;
                            }
                        }
                    }
                }
            } else {
                // An account that is not logged in passes its account, account type and trade type
                // to the login page as extras.
                Intent intent = new Intent();
                intent.putExtra("login_account", selected.getAccount());
                intent.putExtra("login_account_type", selected.getAccountType());
                intent.putExtra("login_trade_type", selected.getTradeType());

                // checkedPosition takes the trade type number itself ("3" gives 3). For any other
                // type it keeps its previous value, and tradeType is added only when that value is
                // not -1.
                if (selected.getTradeType().equals("1")) {
                    this.activity.checkedPosition = 1;
                } else if (selected.getTradeType().equals("3")) {
                    this.activity.checkedPosition = 3;
                } else if (selected.getTradeType().equals("4")) {
                    this.activity.checkedPosition = 4;
                }

                if (this.activity.checkedPosition != -1) {
                    intent.putExtra("tradeType", this.activity.checkedPosition);
                }

                intent.putExtra("my_info_switch_account", true);
                TradeNavigator.navigateWithIntent(this.activity, "1-21-1", intent);
            }

            dialog.dismiss();
            this.activity.finish();
        } else if (which == -2) {
            dialog.dismiss();
        }
    }
}
