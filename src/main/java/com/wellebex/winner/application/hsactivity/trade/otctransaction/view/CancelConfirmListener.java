/*
 * Confirm-button handler for the cancel dialog that OtcCancelItemListener opens. It sends a cancel
 * request for the selected row's allot_no and then closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.DialogInterface;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.network.TradeRequests;

class CancelConfirmListener implements DialogInterface.OnClickListener {

    final OtcCancelItemListener listener;

    CancelConfirmListener(OtcCancelItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        FundListResponse otcrequest;
        // The response already points at the tapped row, because OtcCancelItemListener called
        // setIndex before it showed the dialog.
        String allotNo = this.listener.page.response.getString("allot_no");
        // The cancel id comes from the page's last received packet: 10452 gives 10414 and 10453
        // gives 10493. For any other id the dialog just closes and nothing is sent.
        if (this.listener.page.detailResult.getFunctionId() == 10452) {
            otcrequest = new FundListResponse(5003, 10414);
        } else if (this.listener.page.detailResult.getFunctionId() == 10453) {
            otcrequest = new FundListResponse(5003, 10493);
        } else {
            dialog.dismiss();
            return;
        }
        otcrequest.setParam("allot_no", allotNo);
        TradeRequests.sendRequestNoCheck(otcrequest, this.listener.page.networkCallback);
        dialog.dismiss();
    }
}
