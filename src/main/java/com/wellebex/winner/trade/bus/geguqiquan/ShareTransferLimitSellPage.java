/*
 * A limit-price sell page using market type "d" and its own label.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.content.Context;

import com.wellebex.winner.views.tab.TabOwner;

public class ShareTransferLimitSellPage extends NewthridmarketFixPriceSellPage {

    public ShareTransferLimitSellPage(Context context,
            TabOwner owner) {
        super(context, owner);
        // marketType is static in the parent, so this "d" applies to all sell pages.
        this.marketType = "d";
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Set after the parent setup, so it replaces the fixed-price sell label.
        this.directionLabel = "限价卖出";
    }

}
