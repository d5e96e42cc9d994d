/*
 * OtcQueryHandler posts this to the UI thread after a successful cancel reply. It shows an alert
 * with the reply's entrust_no added to a fixed message, and the alert's button reloads the page.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionQueryActivity;
import com.wellebex.winner.navigation.StringUtils;

class CancelSuccessRunnable implements Runnable {

    final OtcQueryHandler handler;

    final FundListResponse response;

    CancelSuccessRunnable(OtcQueryHandler handler, FundListResponse fundListResponse) {
        this.handler = handler;
        this.response = fundListResponse;
    }

    @Override
    public void run() {
        // The cast needs the page context to be an OtcTransactionQueryActivity; any other context
        // throws ClassCastException.
        StringUtils.showAlertDialog((OtcTransactionQueryActivity) this.handler.page.getContext(), "撤单成功!委托编号:" + this.response.getString("entrust_no"), new CancelSuccessDismissListener(this));
    }
}
