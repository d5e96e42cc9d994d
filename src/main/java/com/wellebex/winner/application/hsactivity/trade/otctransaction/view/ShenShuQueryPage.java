/*
 * OTC query page whose loadData sends function 10452 through sendQuery. CancelConfirmListener
 * turns replies to this query into cancel request 10414.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.views.tab.TabOwner;

public class ShenShuQueryPage extends BaseOtcQueryPage {
    public ShenShuQueryPage(Context context, TabOwner tabOwner) {
        super(context, tabOwner);
    }

    @Override
    protected void loadData() {
        this.request = new FieldParser(5003, 10452);
        sendQuery(this.request);
    }
}
