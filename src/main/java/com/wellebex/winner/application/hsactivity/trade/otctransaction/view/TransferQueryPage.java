/*
 * OTC query page whose loadData sends function 10453 through sendQuery. CancelConfirmListener
 * turns replies to this query into cancel request 10493.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.views.tab.TabOwner;

public class TransferQueryPage extends BaseOtcQueryPage {
    public TransferQueryPage(Context context, TabOwner tabOwner) {
        super(context, tabOwner);
    }

    @Override
    protected void loadData() {
        this.request = new FieldParser(5003, 10453);
        sendQuery(this.request);
    }
}
