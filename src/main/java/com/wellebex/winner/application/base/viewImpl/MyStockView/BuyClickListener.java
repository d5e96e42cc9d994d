/*
 * Handles the buy button on a stock row. It logs a tracking event when the panel's
 * talkingDataEnable flag is "1". For app type "htzq", it routes margin-eligible stocks through
 * TradeNavigator; for every other app type, it passes the row's stock to MyStockAdapter.openTrade
 * with isBuy true.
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
 * "买入"按钮点击监听器。
 */
class BuyClickListener implements View.OnClickListener {

    final MyStockAdapter adapter;
    final int position;

    BuyClickListener(MyStockAdapter a, int i) {
        this.adapter = a;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (adapter.panel.talkingDataEnable.equals("1")) {
            TCAgent.onEvent(view.getContext(), "100116", "买入");
        }
        Intent intent = new Intent();
        intent.putExtra("tradeType", 1);
        // The position was fixed when getView bound this listener, so it indexes stockList as it
        // stood at that bind.
        StockInfo stock = adapter.panel.stockList.get(position);
        AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
        if ("htzq".equals(AppCore.getInstance().getAppType())) {
            // Under "htzq", a stock that is not margin-eligible leads to no navigation at all.
            // With a null current account, the intent carrying tradeType 1 goes to route "1-21-1";
            // otherwise route "1-21-9-2-1" opens.
            if (StockTypeUtils.isMarginStock(stock.getCodeType())) {
                if (account == null || " ".equals(account)) {
                    TradeNavigator.navigateWithIntent(adapter.panel.context, "1-21-1",
                            intent);
                } else {
                    TradeNavigator.navigate(adapter.panel.context, "1-21-9-2-1");
                }
            }
        } else {
            adapter.openTrade(stock, true);
        }
    }
}
