/*
 * Handles the sell button on a stock row in the same way as the buy listener. It logs an optional
 * tracking event, then uses an "htzq"-specific navigator route for margin-eligible stocks, and
 * otherwise calls MyStockAdapter.openTrade with isBuy false.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StockTypeUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.tendcloud.tenddata.TCAgent;

/**
 * "卖出"按钮点击监听器。
 */
class SellClickListener implements View.OnClickListener {

    final MyStockAdapter adapter;
    final int position;

    SellClickListener(MyStockAdapter a, int i) {
        this.adapter = a;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("tradeType", 1);
        // The stock is read before the tracking check, using the position captured when getView
        // bound this listener.
        StockInfo stock = adapter.panel.stockList.get(position);
        if (adapter.panel.talkingDataEnable.equals("1")) {
            TCAgent.onEvent(view.getContext(), "100115", "卖出");
        }
        AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
        if ("htzq".equals(AppCore.getInstance().getAppType())) {
            // Non-margin stocks under "htzq" trigger nothing. A null account sends the intent,
            // which still carries tradeType 1 as in the buy path, to "1-21-1"; otherwise
            // "1-21-9-3-1" opens.
            if (StockTypeUtils.isMarginStock(stock.getCodeType())) {
                if (account == null || " ".equals(account)) {
                    TradeNavigator.navigateWithIntent(adapter.panel.context, "1-21-1",
                            intent);
                } else {
                    TradeNavigator.navigate(adapter.panel.context, "1-21-9-3-1");
                }
            }
        } else {
            adapter.openTrade(stock, false);
        }
    }
}
