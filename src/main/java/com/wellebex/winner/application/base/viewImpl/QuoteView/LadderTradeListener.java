/*
 * Opens the option trade screen when a trade is clicked in the ladder view. It passes the clicked
 * option and the underlying stock code in an intent.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.items.OptionTradeListener;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.TradeNavigator;

class LadderTradeListener implements OptionTradeListener {
    final StockOptionLadderView view;

    LadderTradeListener(StockOptionLadderView stockoptionladderview) {
        view = stockoptionladderview;
    }

    @Override
    public void onTradeClick(StockInfo stockinfo) {
        Intent intent = new Intent();
        intent.putExtra("stock_key", stockinfo);
        // code comes from the view's underlying stock, while option_code comes from the clicked
        // option.
        intent.putExtra("code", view.stockObject.getCode());
        intent.putExtra("option_code", stockinfo.getCode());
        // Trade type 4 is passed twice, once as a string and once as an int.
        intent.putExtra("login_trade_type", String.valueOf(4));
        intent.putExtra("tradeType", 4);
        TradeNavigator.routeActivity(view.context, "1-21-24-1-1", intent);
    }
}
