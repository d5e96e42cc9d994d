/*
 * Opens the payment screen for the lucky-draw row the activity has selected, through the trade
 * navigator with a fixed route id. It copies the row's stock code, exchange type and name, and
 * passes ipo_lucky_amount as occur_amount and issue_price as business_price.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.navigation.TradeNavigator;

/**
 * 中签缴款按钮点击监听器
 */
class LuckyQueryPayClickListener implements View.OnClickListener {
    final IPOLuckyQueryGDZQActivity activity;

    LuckyQueryPayClickListener(IPOLuckyQueryGDZQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, IPOPayActivity.class);
        // selectedRequest must be set before a click, because every extra is read from it.
        intent.putExtra("stock_code", activity.selectedRequest.getValue("stock_code"));
        intent.putExtra("exchange_type",
                activity.selectedRequest.getValue("exchange_type"));
        intent.putExtra("stock_name", activity.selectedRequest.getValue("stock_name"));
        intent.putExtra("occur_amount",
                activity.selectedRequest.getValue("ipo_lucky_amount"));
        intent.putExtra("business_price",
                activity.selectedRequest.getValue("issue_price"));

        TradeNavigator.navigateWithIntent(activity, "1-21-4-14-3", intent);
    }
}
