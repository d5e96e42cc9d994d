/*
 * Confirms a special stock order once: the first click dismisses the dialog and branches on the
 * app type. For app types ending in xsdzq, the current account's rights for the entrust view's
 * exchange type and stock account must contain "d" before sendLastRequest is called; without it
 * the page shows progress and a toast. Other app types go on to checkBuyPermission.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;

class SpecialAccessConfirmListener implements DialogInterface.OnClickListener {
    final AbstractTradeStockEntrustPage page;
    boolean clicked;

    SpecialAccessConfirmListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!clicked) {
            clicked = true;
            dialog.dismiss();
            if (AppCore.getInstance().getConfigManager()
                    .getString("app_type")
                    .endsWith("xsdzq")) {
                // 判断是否开启退市整理交易权限
                if (!AppCore
                        .getInstance()
                        .getStockDataManager()
                        .getCurrentAccount()
                        .getAccountRights()
                        .get(page.entrustView.getExchangeType() + "_"
                                + page.entrustView.getStockAccount())
                        .contains("d")) {
                    page.setProgressVisible(true);
                    StringUtils.showToast(page.context, "您未开通退市整理股票交易权限，请持本人身份证到开户营业部"
                            + "现场申请开通权限。");

                } else {
                    // 有权限
                    page.sendLastRequest();
                }
            } else {
                page.checkBuyPermission();
            }

        }
    }
}
