/*
 * A limit-price buy page that differs from its parent only in market type "d" and its label.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.content.Context;

import com.wellebex.winner.views.tab.TabOwner;

public class ShareTransferLimitBuyPage extends
        NewthridmarketFixPricePage {

    public ShareTransferLimitBuyPage(Context context, TabOwner owner) {
        super(context, owner);
    }

    @Override
    protected void initViews() {
        // Set before super.initViews, which passes marketType to the entrust view. This also
        // overrides the "b" set by the parent constructor.
        this.marketType = "d";
        this.directionLabel = "限价买入";
        super.initViews();
    }

}
