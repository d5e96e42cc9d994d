/*
 * Cancel list for money ETF orders. It reuses SSCCActivity's screen but loads through a
 * MoneyEntrustQueryRequest and replaces the parent's event switch with its own two codes. Code
 * 28528 carries a cancel result and code 28529 carries a list. Confirming a cancel goes to
 * MoneySSCCCancelListener.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.packet.base.trade.etf.MoneyEntrustQueryRequest;
import com.wellebex.winner.network.TradeRequests;

public class MoneySSCCActivity extends SSCCActivity {

    @Override
    protected void handleMessage(byte[] data, int event) {
        // Because super.handleMessage is not called, none of the parent's event codes are handled
        // here.
        switch (event) {
            case 28528:
                FieldParser packet = new FieldParser(data);
                // A non-null result counts as a successful cancel; the current list is redrawn and
                // then reloaded.
                if (packet.getResult() != null) {
                    showToast("撤单委托提交成功！");
                    showResponse(response);
                    loadData();
                } else
                    showToast("撤单委托提交失败！");
                break;
            case 28529:
                // The list is stored in the inherited response so that later redraws, including
                // the one after a cancel, use it.
                super.response = new FundListResponse(data);
                showResponse(response);
                break;


        }
    }


    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new MoneySSCCCancelListener(this);
    }

    @Override
    protected boolean loadData() {
        MoneyEntrustQueryRequest packet = new MoneyEntrustQueryRequest();
        packet.setQueryType("1");
        packet.setQueryFlag("1");

        TradeRequests.sendRequestChecked(packet, handler, true);
        return true;
    }
}
